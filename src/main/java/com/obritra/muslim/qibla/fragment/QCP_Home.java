/*
 * Home screen fragment showing a grid of feature tiles. onClick maps each tile either to
 * MainActivity.NavigationItemSelected with a navigation id or to starting a separate activity. The
 * Today activity is started for a result, and its reply picks the Dua or Allah-name section. The
 * options menu holds a hidden item that opens the subscription screen. On Android O and later, for
 * five named manufacturers, creating the view also prompts the user to enable notifications if
 * they are off. The host must be a MainActivity, which onAttach casts to.
 */
package com.obritra.muslim.qibla.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obritra.muslim.qibla.Activity.Product_Activity;
import com.obritra.muslim.qibla.Activity.Subscription_Activity;
import com.obritra.muslim.qibla.Coustom_Componant.QCP_SharedPreference;
import com.obritra.muslim.qibla.Islamic_Community.Islamic_Wall_Activity;
import com.obritra.muslim.qibla.MainActivity;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.Today_Activities.Fast_Tracking_Activity;
import com.obritra.muslim.qibla.Today_Activities.Today_Activity;

public
class QCP_Home extends Fragment implements View.OnClickListener
{
    /**
     * Static, so it is shared by all instances and holds the action bar from the last onResume.
     */
    public static ActionBar mActionBar;
    private LinearLayout ll_prayer_timings , ll_monthly_prayer_timings , ll_qibla_compass , ll_ramdan_timings , ll_islamic_calendar , ll_islamic_dua , ll_allah_name , ll_mosques_finder , ll_quran , ll_tasbih , ll_zakat_cal;
    private MenuItem Ad_Remove_Item;
    /**
     * Loaded in onCreate from the key Ad_Remove_Count; it defaults to true when that key is
     * absent.
     */
    private boolean Ad_Remove_Flag = false;
    private QCP_SharedPreference qcp_sharedPreference;
    private LinearLayout medium_rectangle_view, ll_today, ll_islamic_wall, ll_fast_tracking, ll_prayer_tracking , ll_product ;
    private Menu menu;
    private MainActivity mainActivity;
    /**
     * Used only to log the shop-open event in onClick.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public
    void onCreate( @Nullable Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        qcp_sharedPreference = QCP_SharedPreference.getInstance( getActivity() );
        Ad_Remove_Flag = qcp_sharedPreference.getBoolean( "Ad_Remove_Count" , true );
        // Without this the framework would not call onPrepareOptionsMenu or onOptionsItemSelected
        // for this fragment.
        setHasOptionsMenu( true );

    }

    @Override
    public
    void onAttach( Activity activity )
    {
        super.onAttach( activity );
        // The cast throws ClassCastException if the host is not a MainActivity; onClick and
        // onActivityResult rely on this reference for navigation.
        mainActivity = (MainActivity) activity;
    }

    @Nullable
    @Override
    public
    View onCreateView( LayoutInflater inflater , ViewGroup container , Bundle savedInstanceState )
    {
        View view = inflater.inflate( R.layout.qcp_home , container , false );

        // Runs each time the view is created, for example after returning from the back stack, so
        // the notification dialog can reappear until notifications are enabled.
        checkManufacturer();

        medium_rectangle_view = view.findViewById( R.id.medium_rectangle_view_home );

        ll_prayer_timings = view.findViewById( R.id.ll_prayer_timings );
        ll_monthly_prayer_timings = view.findViewById( R.id.ll_monthly_prayer_timings );
        ll_qibla_compass = view.findViewById( R.id.ll_qibla_compass );

        ll_ramdan_timings = view.findViewById( R.id.ll_ramdan_timings );
        ll_islamic_calendar = view.findViewById( R.id.ll_islamic_calendar );
        ll_islamic_dua = view.findViewById( R.id.ll_islamic_dua );
        ll_allah_name = view.findViewById( R.id.ll_allah_name );
        ll_mosques_finder = view.findViewById( R.id.ll_mosques_finder );
        ll_quran = view.findViewById( R.id.ll_quran );
        ll_tasbih = view.findViewById( R.id.ll_tasbih );
        ll_zakat_cal = view.findViewById( R.id.ll_zakat_cal );
        ll_product = view.findViewById( R.id.ll_product );
        ll_fast_tracking = view.findViewById( R.id.ll_fast_tracking );
        ll_today = view.findViewById( R.id.ll_today );
        ll_islamic_wall = view.findViewById( R.id.ll_islamic_wall );

        // Every tile routes to this fragment's onClick, which dispatches on the view id.
        ll_prayer_timings.setOnClickListener( this );
        ll_monthly_prayer_timings.setOnClickListener( this );
        ll_qibla_compass.setOnClickListener( this );

        ll_ramdan_timings.setOnClickListener( this );
        ll_islamic_calendar.setOnClickListener( this );
        ll_islamic_dua.setOnClickListener( this );
        ll_allah_name.setOnClickListener( this );
        ll_mosques_finder.setOnClickListener( this );
        ll_quran.setOnClickListener( this );
        ll_tasbih.setOnClickListener( this );
        ll_zakat_cal.setOnClickListener( this );
        ll_today.setOnClickListener( this );
        ll_islamic_wall.setOnClickListener( this );
        ll_fast_tracking.setOnClickListener( this );
        ll_product.setOnClickListener( this );

        return view;
    }

    @Override
    public
    void onResume()
    {
        super.onResume();

        // Re-fetched on each resume so the app name replaces a title set by another screen, and
        // the subtitle is cleared.
        mActionBar = getActionBar();
        mActionBar.setTitle( getString( R.string.app_name ) );
        mActionBar.setSubtitle( "" );

    }

    public
    ActionBar getActionBar()
    { return ( (AppCompatActivity) getActivity() ).getSupportActionBar(); }

    @Override
    public
    void onPrepareOptionsMenu( final Menu menu )
    {
        // Clearing first keeps rate_menu items from piling up, since prepare can run many times
        // for the same menu.
        menu.clear();
        getActivity().getMenuInflater().inflate( R.menu.rate_menu , menu );

        this.menu = menu;
        Ad_Remove_Item = this.menu.findItem( R.id.rate );

        // The item is hidden, but its icon and tint are still set, so only its visibility would
        // need to change to show it.
        Ad_Remove_Item.setVisible( false );
        Ad_Remove_Item.setIcon( getResources().getDrawable( R.mipmap.ad_remove_subscription ) );
        Drawable drawable = Ad_Remove_Item.getIcon();
        if ( drawable != null )
        {
            // mutate gives this item its own drawable state, so the color filter does not tint
            // other users of the same resource.
            drawable.mutate();
            // SRC_ATOP paints colorPrimaryDark only over the icon's opaque pixels and keeps its
            // transparency.
            drawable.setColorFilter( getResources().getColor( R.color.colorPrimaryDark ) , PorterDuff.Mode.SRC_ATOP );

        }


        super.onPrepareOptionsMenu( menu );
    }

    @Override
    public
    boolean onOptionsItemSelected( MenuItem item )
    {
        switch( item.getItemId() )
        {
            // Returning true consumes the selection; any other id falls through to the superclass.
            case R.id.rate:
                Intent intent = new Intent( getActivity() , Subscription_Activity.class );
                startActivity( intent );
                return true;

        }
        return super.onOptionsItemSelected( item );
    }

    @Override
    public
    void onClick( View v )
    {
        // Tiles for in-app sections ask MainActivity to switch the fragment by passing a
        // navigation menu id, as if that drawer item had been chosen.
        if ( v.getId() == R.id.ll_prayer_timings )
        {
            mainActivity.NavigationItemSelected( R.id.nav_prayer_time );
        }
        else if ( v.getId() == R.id.ll_monthly_prayer_timings )
        {
            mainActivity.NavigationItemSelected( R.id.menu_monthly_prayer_time );
        }
        else if ( v.getId() == R.id.ll_qibla_compass )
        {
            mainActivity.NavigationItemSelected( R.id.menu_qibla_compass );
        }
        else if ( v.getId() == R.id.ll_ramdan_timings )
        {
            mainActivity.NavigationItemSelected( R.id.nav_ramadan_times );
        }
        else if ( v.getId() == R.id.ll_islamic_calendar )
        {
            mainActivity.NavigationItemSelected( R.id.nav_islamic_calender );
        }
        else if ( v.getId() == R.id.ll_islamic_dua )
        {

            mainActivity.NavigationItemSelected( R.id.nav_Dua );
        }
        else if ( v.getId() == R.id.ll_allah_name )
        {
            mainActivity.NavigationItemSelected( R.id.nav_allah_name );
        }
        else if ( v.getId() == R.id.ll_mosques_finder )
        {
            mainActivity.NavigationItemSelected( R.id.nav_moaques_finder );
        }
        else if ( v.getId() == R.id.ll_quran )
        {
            mainActivity.NavigationItemSelected( R.id.nav_quran );
        }
        else if ( v.getId() == R.id.ll_tasbih )
        {
            mainActivity.NavigationItemSelected( R.id.nav_tasbih );

        }
        else if ( v.getId() == R.id.ll_zakat_cal )
        {
            mainActivity.NavigationItemSelected( R.id.nav_zakat_cal );
        }
        else if ( v.getId() == R.id.ll_today )
        {
            Intent secondIntent = new Intent( getActivity() , Today_Activity.class );
            // Request code 10; onActivityResult checks only the result code and the data, not this
            // code.
            startActivityForResult( secondIntent , 10 );
        } else if (v.getId() == R.id.ll_islamic_wall) {
            Intent intent = new Intent(getActivity(), Islamic_Wall_Activity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.ll_fast_tracking) {
            Intent intent = new Intent(getActivity(), Fast_Tracking_Activity.class);
            startActivity(intent);
        }
        else if ( v.getId() == R.id.ll_product )
        {
            Intent intent = new Intent( getActivity() , Product_Activity.class );
            startActivity( intent );
            // The analytics event is logged after the activity is started, with the parameter
            // Product set to Shop_Open.
            Bundle bundle = new Bundle();
            bundle.putString( "Product" , "Shop_Open" );
            mFirebaseAnalytics.logEvent( "Shop_Open" , bundle );
        }

    }

    @Override
    public
    void onActivityResult( int requestCode , int resultCode , @Nullable Intent data )
    {
        super.onActivityResult( requestCode , resultCode , data );
        // A cancelled result or a missing intent is ignored, so the home screen stays as it is.
        if ( resultCode == Activity.RESULT_OK && data != null )
        {
            // The extra defaults to true, so a result without it opens the Dua section; false
            // opens the Allah-name section.
            boolean isDuaFragment = data.getBooleanExtra( "isDuaFragment" , true );
            if ( isDuaFragment )
            {
                mainActivity.NavigationItemSelected( R.id.nav_Dua );
            }
            else
            {
                mainActivity.NavigationItemSelected( R.id.nav_allah_name );
            }
        }
    }

    public
    void notificationSettings()
    {
        // Below Android O nothing is shown.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O )
        {
            // The dialog appears only while notifications are disabled for this app.
            if ( !NotificationManagerCompat.from( getActivity() ).areNotificationsEnabled() )
            {
                AlertDialog.Builder dialog;
                dialog = new AlertDialog.Builder( getActivity() );
                // Null root, because the view becomes the dialog's content rather than joining an
                // existing hierarchy.
                View dialogView = getLayoutInflater().inflate( R.layout.layout_allow_notification_pop_up , null );
                dialog.setView( dialogView );
                TextView ok_text = dialogView.findViewById( R.id.txt_ok );
                final AlertDialog alertDialog = dialog.create();
                // Not cancelable, so back presses and outside taps do not close it; only the OK
                // text dismisses it.
                alertDialog.setCancelable( false );
                ok_text.setOnClickListener( new View.OnClickListener()
                {
                    @Override
                    public
                    void onClick( View v )
                    {
                        Intent intent = new Intent();
                        // NEW_TASK lets the system settings screen open in its own task.
                        intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                        // This action with a package URI built from this app's name opens the
                        // app's own details page in system settings.
                        intent.setAction( "android.settings.APPLICATION_DETAILS_SETTINGS" );
                        intent.setData( Uri.fromParts( "package" , getActivity().getPackageName() , null ) );
                        startActivity( intent );

                        // Dismissed after the settings screen is started, so the dialog is gone
                        // when the user comes back.
                        alertDialog.dismiss();
                    }
                } );
                alertDialog.show();
            }
        }
    }

    /**
     * Compares Build.MANUFACTURER case-insensitively against five names; only those devices get
     * the notification check. The other branch conditions call the same method, so this is just an
     * allow-list.
     */
    private
    void checkManufacturer()
    {
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O )
        {
            try
            {

                String manufacturer = Build.MANUFACTURER;
                if ( "xiaomi".equalsIgnoreCase( manufacturer ) )
                {
                    notificationSettings();
                }
                else if ( "oppo".equalsIgnoreCase( manufacturer ) )
                {
                    notificationSettings();
                }
                else if ( "vivo".equalsIgnoreCase( manufacturer ) )
                {
                    notificationSettings();
                }
                else if ( "Letv".equalsIgnoreCase( manufacturer ) )
                {
                    notificationSettings();
                }
                else if ( "Honor".equalsIgnoreCase( manufacturer ) )
                {
                    notificationSettings();
                }

            } catch ( Exception e )
            {
                // Errors are only printed, so a failure here never stops the home view from being
                // created.
                e.printStackTrace();
            }
        }
    }
}
