/*
 * Fragment for the About Us screen. It inflates a layout with five link rows and sends all of
 * their clicks through one onClick, which opens a fixed web URL per row with an ACTION_VIEW
 * intent. It also sets the action bar title each time it resumes. onCreate reads a device-size
 * flag from preferences and builds a store link from the package name.
 */
package com.obritra.muslim.qibla.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.obritra.muslim.qibla.Coustom_Componant.QCP_SharedPreference;
import com.obritra.muslim.qibla.R;

public
class QCP_About_Us extends Fragment implements View.OnClickListener
{
    /**
     * Static, so it holds the action bar fetched by whichever instance resumed last, and it
     * outlives the fragment.
     */
    public static ActionBar mActionBar;
    /**
     * Read from shared preferences under devicesize_flag in onCreate; it is 0 when the key is
     * absent.
     */
    private int devicesize_flag;
    private LinearLayout ll_Facebook_title , ll_Twitter_title , ll_Google_Plus_title , ll_Website_title , ll_Instagram_title;
    private QCP_SharedPreference qcp_sharedPreference;
    private String APP_LINK;

    @Override
    public
    void onCreate( @Nullable Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        getResources();

        // getActivity() is non-null here because onCreate runs after attach; the link ends in this
        // app's own package name.
        APP_LINK = "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName();

        qcp_sharedPreference = QCP_SharedPreference.getInstance( getActivity() );
        devicesize_flag = qcp_sharedPreference.getInt( "devicesize_flag" , 0 );

    }

    @Nullable
    @Override
    public
    View onCreateView( LayoutInflater inflater , ViewGroup container , Bundle savedInstanceState )
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate( R.layout.qcp_about_us , container , false );
        ll_Facebook_title = view.findViewById( R.id.ll_Facebook_title );
        ll_Twitter_title = view.findViewById( R.id.ll_Twitter_title );
        ll_Google_Plus_title = view.findViewById( R.id.ll_Google_Plus_title );
        ll_Website_title = view.findViewById( R.id.ll_Website_title );
        ll_Instagram_title = view.findViewById( R.id.ll_Instagram_title );

        // All five rows share this fragment as their listener, so onClick tells them apart by view
        // id.
        ll_Facebook_title.setOnClickListener( this );
        ll_Twitter_title.setOnClickListener( this );
        ll_Google_Plus_title.setOnClickListener( this );
        ll_Website_title.setOnClickListener( this );
        ll_Instagram_title.setOnClickListener( this );

        return view;
    }

    /**
     * Casts the host, so the fragment must live in an AppCompatActivity; the result is null if
     * that activity has no support action bar.
     */
    public
    ActionBar getActionBar()
    { return ( (AppCompatActivity) getActivity() ).getSupportActionBar(); }

    @Override
    public
    void onResume()
    {
        super.onResume();

        mActionBar = getActionBar();
        // Reset on every resume so the title is right again after another screen changed it; the
        // empty subtitle clears any that was left over.
        mActionBar.setTitle( getString( R.string.AboutUS ) );
        mActionBar.setSubtitle( "" );
    }


    /**
     * Prefers the parent activity when this activity is embedded in another one, otherwise returns
     * the activity itself.
     */
    private
    Context getDialogContext()
    {
        Context context;
        if ( getActivity().getParent() != null )
        { context = getActivity().getParent(); }
        else
        { context = getActivity(); }
        return context;
    }

    @Override
    public
    void onClick( View v )
    {

        if ( v.getId() == R.id.ll_Facebook_title )
        {
            try
            {
                // Each branch builds a view intent for its URL; any exception, such as no app
                // handling the link, is swallowed, so the tap simply does nothing.
                Intent intent = new Intent( Intent.ACTION_VIEW );
                intent.setData( Uri.parse( "https://www.facebook.com/ExampleApp/" ) );
                startActivity( intent );
            } catch ( Exception e )
            { ; }
        }
        else if ( v.getId() == R.id.ll_Twitter_title )
        {
            try
            {
                Intent intent = new Intent( Intent.ACTION_VIEW );
                intent.setData( Uri.parse( "https://twitter.com/ExampleApp" ) );
                startActivity( intent );
            } catch ( Exception e )
            { ; }

        }
        else if ( v.getId() == R.id.ll_Google_Plus_title )
        {
            try
            {
                Intent intent = new Intent( Intent.ACTION_VIEW );
                intent.setData( Uri.parse( "https://plus.google.com/u/0/000000000000000000000" ) );
                startActivity( intent );
            } catch ( Exception e )
            { ; }

        }
        else if ( v.getId() == R.id.ll_Instagram_title )
        {
            try
            {
                Intent intent = new Intent( Intent.ACTION_VIEW );
                intent.setData( Uri.parse( "https://www.instagram.com/exampleapp/" ) );
                startActivity( intent );
            } catch ( Exception e )
            { ; }

        }
        else if ( v.getId() == R.id.ll_Website_title )
        {
            try
            {
                Intent intent = new Intent( Intent.ACTION_VIEW );
                intent.setData( Uri.parse( "http://www.app.example" ) );
                startActivity( intent );
            } catch ( Exception e )
            { ; }

        }

    }


    @Override
    public
    void onDestroy()
    {
        super.onDestroy();

        // Both calls only ask the VM to collect garbage; neither one guarantees that a collection
        // happens.
        System.gc();
        Runtime.getRuntime().gc();


    }
}
