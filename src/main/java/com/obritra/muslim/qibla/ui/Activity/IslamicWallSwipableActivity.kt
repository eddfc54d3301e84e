/*
 * Shows approved community posts from the Firestore "Community_Post" collection as a full-screen
 * swipe pager, newest timestamp first, and lets the user like, unlike and share them. Init signs
 * the device in anonymously when the stored flag is off. Otherwise, or once sign-in succeeds, it
 * opens a live listener on the first 30 posts, and selecting the last page opens another listener
 * on the next 30 after the oldest loaded timestamp. Every listener writes into one list that the
 * pager adapter reads directly, so each insert, replace or removal is followed by a notify call or
 * an adapter rebuild. A like tap in a row calls back into the activity, which writes an increment
 * and an array change, then updates that row, and onDestroy removes all listener registrations.
 */
package com.obritra.muslim.qibla.ui.Activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.obritra.muslim.qibla.R
import com.obritra.muslim.qibla.databinding.IslamicWallSwipableActivityBinding
import com.obritra.muslim.qibla.databinding.RowIslamicPostSwipableBinding
import com.obritra.muslim.qibla.databinding.UserWithoutLoginDialogBinding
import com.obritra.muslim.qibla.prefs.AppSharedPreference
import com.obritra.muslim.qibla.ui.auth.LoginActivity
import com.obritra.muslim.qibla.ui.model.CommuintyPostData
import com.obritra.muslim.qibla.utils.AppLog
import com.obritra.muslim.qibla.utils.AppToast
import com.obritra.muslim.qibla.utils.NetworkUtils
import com.squareup.picasso.Picasso
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Implements View.OnClickListener only for the add-post button registered in Init.
 */
class IslamicWallSwipableActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var binding: IslamicWallSwipableActivityBinding
    /**
     * The single backing list for the pager. ViewPagerAdapter keeps this same instance, so the
     * adapter sees every change but must be told about it with a notify call or a new adapter.
     */
    private val coumminty_post_data_list = ArrayList<CommuintyPostData>()
    /**
     * Scratch holder for the document being converted in an ADDED change; it is overwritten for
     * each change and read right after being set.
     */
    private var coumminty_post_data: CommuintyPostData? = null

    /**
     * Holds the dialog built by the latest check_login_or_not call so its button handlers can
     * dismiss it.
     */
    var alert: AlertDialog? = null

    var User_UUId: String? = null
    private lateinit var qcp_sharedPreference: AppSharedPreference
    private lateinit var firestore: FirebaseFirestore
    private lateinit var mFirebaseAuth: FirebaseAuth
    /**
     * Reassigned on every like or unlike to the document of the post being written.
     */
    private lateinit var mdocRef: DocumentReference

    /**
     * Set to the current time in Init and reset to "0" when the first page is loaded again.
     */
    private var update_timestamp = "0"
    /**
     * Paging cursor: the timestamp string of the last post in the list, passed to startAfter for
     * the next page. It stays "0" until the first post arrives.
     */
    private var startAfter_firebase_query = "0"
    /**
     * On each ADDED change startAfter takes the previous stopAfter and stopAfter takes the newest
     * last-post timestamp; both are only logged.
     */
    private var startAfter = "0"
    private var stopAfter = "0"

    // set the limit
    private val paging_limit = 30
    /**
     * Incremented once per ADDED change in a paging listener and used only to compute loading.
     */
    private var pagging_counter = 1
    /**
     * Set on each ADDED change by comparing the list size with paging_limit on the first page, or
     * with paging_limit times pagging_counter on later pages.
     */
    private var loading: Boolean = false
    /**
     * Last page index reported by onPageSelected; it is restored after a paging rebuild replaces
     * the adapter.
     */
    private var pagerPosition: Int = 0
    /**
     * Cursor of the last paging query opened, used to keep the same cursor from being queried
     * twice.
     */
    private var requestedPagingCursor: String? = null
    /**
     * Every snapshot listener opened here. Each load call adds one, and onDestroy removes them all
     * so no callback touches the list or binding after the activity is gone.
     */
    private val listenerRegistrations = ArrayList<ListenerRegistration>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = IslamicWallSwipableActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Init()
    }

    /**
     * Must run after setContentView, since it registers listeners on the bound views. The uid read
     * here can be null until an anonymous sign-in completes.
     */
    fun Init() {
        firestore = FirebaseFirestore.getInstance()
        mFirebaseAuth = FirebaseAuth.getInstance()
        binding.imgAddPost.setOnClickListener(this)

        User_UUId = mFirebaseAuth.uid
        update_timestamp = Calendar.getInstance().timeInMillis.toString()
        qcp_sharedPreference = AppSharedPreference.getInstance(this)

        // The first page is loaded here only when the flag is already set; otherwise signIn loads
        // it once authentication succeeds. Nothing loads while offline.
        if (!qcp_sharedPreference.getBoolean("IS_ANNONYMOUS_LOGIN")) {
            anonymousUser_Login()
        } else {
            if (NetworkUtils.isNetworkAvailable(this)) {
                get_post_list_from_firebase()
            }
        }

        // The last index is size - 1, so an empty list never triggers paging, because -1 matches
        // no position. With 30 posts loaded, selecting index 29 asks for the next page.
        viewPageChangeCallback = object : OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                AppLog.e("onPageSelected===>$position")
                pagerPosition = position
                if (coumminty_post_data_list.size - 1 == position) {
                    AppLog.e("Load More Data")
                    get_post_list_from_firebase_pagging()
                }
            }
        }
        // It must be unregistered in onDestroy, which reads this lateinit field.
        binding.pager.registerOnPageChangeCallback(viewPageChangeCallback)
    }

    private fun anonymousUser_Login() {
        // Without a network it only shows a toast; no retry is scheduled here.
        if (NetworkUtils.isNetworkAvailable(this)) {
            signIn()
        } else {
            AppToast.sBottom(this, getString(R.string.dialog_check_internet_connection))
        }
    }

    // Each device signs in as its own anonymous user; the app carries no shared account.
    private fun signIn() {
        try {
            Log.e("", "signIn")
            // The completion listener is bound to this activity, so it is dropped when the
            // activity stops and a later result is not delivered here.
            mFirebaseAuth.signInAnonymously()
                .addOnCompleteListener(this) { task ->
                    try {
                        if (task.isSuccessful) {
                            Log.e("", "Anonymous user :success")
                            val user = mFirebaseAuth.currentUser
                            if (user != null) {
                                Log.e("Anonymous user Email", "success:" + user.email)
                            }
                            val uuId = user?.uid
                            // The uid is stored under "User_Id". Like writes read it back as the
                            // value added to or removed from post_like_user_ids.
                            qcp_sharedPreference.putString("User_Id", user!!.uid)
                            if (NetworkUtils.isNetworkAvailable(this)) {
                                get_post_list_from_firebase()
                            }
                        } else {
                            Log.e("", "Anonymous user :failure", task.exception)
                            // Shows the Firebase failure text, or the connection message when the
                            // exception has none.
                            AppToast.sBottom(this, task.exception?.localizedMessage ?: getString(R.string.dialog_check_internet_connection))
                        }
                    } catch (e: Exception) {
                        Log.e("Anonymous signIn ", "success:$e")
                    }
                }
        } catch (e: java.lang.Exception) {
            AppLog.e("Exception $e")
        }

    }


    fun setUpViewPager2() {
        // Replaces the adapter rather than notifying it, so the pager rebinds every row. Callers
        // that need the current page must set it again afterwards, as the paging listener does.
        binding.pager.adapter = ViewPagerAdapter(this, coumminty_post_data_list)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the Firestore listeners stops further changes from reaching the list and the
        // views after destruction.
        binding.pager.unregisterOnPageChangeCallback(viewPageChangeCallback)
        listenerRegistrations.forEach { it.remove() }
    }

    /**
     * Builds a fresh dialog on each call and stores it in alert, replacing any earlier one.
     * str_click_by picks the message, compared without case: "NewPost" gets the create-post text,
     * "LikePost" or "DisLikePost" get the like text, and any other value keeps the layout's own
     * text.
     */
    fun check_login_or_not(str_click_by: String, context: Context) {
        try {
            val builder = AlertDialog.Builder(context)
            // This local binding shadows the activity field, so within this method binding refers
            // to the dialog layout.
            var binding = UserWithoutLoginDialogBinding.inflate(layoutInflater)
            builder.setView(binding.root)
            alert = builder.create()
            val window = alert!!.window

            // A transparent window lets only the inflated layout's own background show.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


            //Dialog start
            try {
                if (str_click_by.equals("NewPost", ignoreCase = true)) {

                    binding.txtLoginText.setText(getString(R.string.str_create_post_without_login_msg))
                } else if (str_click_by.equals("LikePost", ignoreCase = true) || str_click_by.equals("DisLikePost", ignoreCase = true)) {
                    binding.txtLoginText.setText(getString(R.string.str_like_post_withot_login_msg))
                }

                //Ok opens LoginActivity with the (isIslamicWall) extra
                binding.txtDialogOK.setOnClickListener {
                    try {
                        // The extra tells LoginActivity it was opened from this screen. The dialog
                        // is dismissed after the launch call.
                        val intent = Intent(this, LoginActivity::class.java)
                        intent.putExtra("IslamicWall", "isIslamicWall")
                        startActivity(intent)
                        alert?.dismiss()
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                        Log.e("Exception ", "" + ex)
                    }
                }
                //Cancel Dialog
                binding.txtCancel.setOnClickListener { alert?.dismiss() }
            } catch (e: java.lang.Exception) {
                Log.e("Error playing file:- ", "" + e)
            }
            alert?.show()

        } catch (e: Exception) {
            Log.e("Error playing file:- ", "" + e)
        }
    }

    private fun share(b: Bitmap) {
        // MediaStore.insertImage saves the bitmap to the shared image store and returns the new
        // item's content URI as a string. That URI is then offered through a chooser with
        // ACTION_SEND.
        val uri = Uri.parse(MediaStore.Images.Media.insertImage(contentResolver, b, "title", null))
        val i = Intent(Intent.ACTION_SEND)
        i.type = "image/*"
        i.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.islamic_gallery))
        i.putExtra(Intent.EXTRA_TEXT, "")
        i.putExtra(Intent.EXTRA_STREAM, uri)
        startActivity(Intent.createChooser(i, resources.getString(R.string.app_name)))
    }

    //Get Screen Shot of View
    fun getScreenShot(view: View): Bitmap {
        // Draws the view's current state into a new ARGB_8888 bitmap of the same size. The view
        // must already be laid out, because a zero width or height makes createBitmap throw, and
        // the share handler checks this first.
        val b = Bitmap.createBitmap(
            view.width,
            view.height, Bitmap.Config.ARGB_8888
        )
        // for Canvas drawing.
        val c = Canvas(b)
        view.draw(c)

        return b
    }


    //Post Like & DisLike
    private fun postLikesDisLikes(
        str_post_id: String,
        post_likes_counts: Int,
        post_pos: Int,
        userList: ArrayList<Any>
    ) {
        // Writes a like or unlike as relative changes. The count moves by the difference between
        // the wanted count and the count in the list, and the user id is added or removed with
        // arrayUnion or arrayRemove. Only after the write succeeds are the local row's count and
        // liker list replaced and the row rebound.
        mdocRef = firestore!!.collection("Community_Post").document(str_post_id)
        val mapResult: MutableMap<String, Any> = HashMap()
        // The change is applied to the stored values, so likes given at the same time all count
        val delta = post_likes_counts - coumminty_post_data_list[post_pos].post_like_count
        val login_str = qcp_sharedPreference.getString("User_Id")
        mapResult["post_like_count"] = FieldValue.increment(delta.toLong())
        // A positive delta adds the stored uid; zero or negative removes it. arrayUnion does not
        // store an id that is already present.
        mapResult["post_like_user_ids"] = if (delta > 0) FieldValue.arrayUnion(login_str) else FieldValue.arrayRemove(login_str)

        val update = mdocRef!!.update(mapResult)

        // add listeners to the result task
        update.addOnSuccessListener {

            // post_pos is the holder position read at tap time. The snapshot listener may also
            // replace this row with the server copy through a MODIFIED change.
            coumminty_post_data_list[post_pos].post_like_count = post_likes_counts
            coumminty_post_data_list[post_pos].post_like_user_ids = userList
            binding.pager.adapter?.notifyItemChanged(post_pos)
        }
            .addOnFailureListener { e ->
                Log.e("onFailure", "::$e")
                AppToast.sBottom(this, e.localizedMessage ?: getString(R.string.dialog_check_internet_connection))
            }
    }


    // A post deleted from the store, or no longer approved, leaves the pager
    private fun removePost(postId: String) {
        // Matches post_id without case and removes only the first match; an id not in the list
        // changes nothing. With a limited query, a post pushed out of the 30-item window also
        // arrives as REMOVED and ends up here.
        val removedIndex = coumminty_post_data_list.indexOfFirst { postId.equals(it.post_id, ignoreCase = true) }
        if (removedIndex >= 0) {
            coumminty_post_data_list.removeAt(removedIndex)
            binding.pager.adapter?.notifyItemRemoved(removedIndex)
        }
    }

    // Infinite Scroll using Pagging
    private fun get_post_list_from_firebase() {
        // set the timestamp help to pagging
        update_timestamp = "0"
        // The cursors and page counter are reset because this call starts the feed again from the
        // newest post. Each call also adds a new listener to listenerRegistrations.
        startAfter_firebase_query = "0"
        startAfter = "0"
        stopAfter = "0"
        pagging_counter = 1

        try {
            // Only documents whose is_approval field is the string "1" match, newest timestamp
            // first, at most paging_limit at a time. The listener stays live, so later creations,
            // edits and deletions in this window arrive as further changes.
            listenerRegistrations += firestore!!.collection("Community_Post").whereEqualTo("is_approval", "1")
                .orderBy("timestamp", Query.Direction.DESCENDING)
                .limit(paging_limit.toLong())
                .addSnapshotListener { snapshots, e ->
                    if (e != null) {
                        Log.e("TAG", "New FirebaseFirestoreException ", e)
                        return@addSnapshotListener
                    }
                    if (snapshots == null) {
                        return@addSnapshotListener
                    }
                    // The first snapshot reports every matching post as a separate ADDED change;
                    // later snapshots report only what changed.
                    for (change in snapshots.documentChanges) {
                        when (change.type) {
                            DocumentChange.Type.ADDED -> {
                                Log.e("TAG", "New Post: " + change.document.data)
                                coumminty_post_data = CommuintyPostData()
                                coumminty_post_data =
                                    change.document.toObject(CommuintyPostData::class.java)

                                // Add the document for snapshot listener
                                val newIndex = snapshots.documents.indexOfFirst { it.id == change.document.id }
                                // The new post goes where it sits in the snapshot's order, clamped
                                // to the list bounds; a missing id gives -1, which is clamped to
                                // 0. Example: a post created while the feed is open sits at
                                // snapshot index 0, so it is inserted at the front.
                                coumminty_post_data_list.add(newIndex.coerceIn(0, coumminty_post_data_list.size), coumminty_post_data!!)
                                loading = coumminty_post_data_list.size >= paging_limit

                                // Update the last timestamp
                                startAfter = stopAfter
                                // The cursor always follows the last post in the list, even when
                                // the new post was inserted at the front.
                                startAfter_firebase_query = coumminty_post_data_list[coumminty_post_data_list.size - 1].timestamp
                                stopAfter = coumminty_post_data_list[coumminty_post_data_list.size - 1].timestamp
                                Log.e("startAfter", "" + startAfter)
                                Log.e("stopAfter", "" + stopAfter)

                                // rebuild the pager adapter
                                Log.e("post_data_list", "" + coumminty_post_data_list.size)
                                if (coumminty_post_data_list.size > 0) {
                                    // The adapter is rebuilt once per ADDED change, so an initial
                                    // batch of 30 creates 30 adapters in turn. The pager position
                                    // is not restored in this path.
                                    setUpViewPager2()
                                }
                            }
                            DocumentChange.Type.MODIFIED -> {
                                Log.e("TAG", "Modified Post: " + change.document.data)
                                val coumminty_post_data =
                                    change.document.toObject(CommuintyPostData::class.java)
                                // Every list entry whose post_id equals the document id, ignoring
                                // case, is replaced by the new copy and rebound. A document not in
                                // the list changes nothing.
                                var doc_id = change.document.id
                                // Search for the document in the list and replace it
                                for (i in coumminty_post_data_list.indices) {
                                    val con_post_data = coumminty_post_data_list[i]
                                    if (doc_id.equals(con_post_data.post_id, ignoreCase = true)) {
                                        coumminty_post_data_list[i] = coumminty_post_data
                                        binding.pager.adapter?.notifyItemChanged(i)
                                    }
                                }
                            }
                            DocumentChange.Type.REMOVED -> {
                                Log.e("TAG", "Removed Post: " + change.document.data)
                                removePost(change.document.id)
                            }
                        }
                    }
                }
        } catch (ex: Exception) {
            Log.e("TAG", "New Exception: $ex")
        }
    }

    // get Data from firebase pagging
    private fun get_post_list_from_firebase_pagging() {
        // Returns when a query for this cursor is already open. Example: with the oldest loaded
        // timestamp "1700", the first call stores "1700" and queries; landing on the last page
        // again before new posts arrive finds the same cursor and opens no second listener.
        if (startAfter_firebase_query == requestedPagingCursor) {
            return
        }
        requestedPagingCursor = startAfter_firebase_query
        try {
            // Same filter and order as the first page, continuing strictly after the cursor
            // timestamp. The listener stays open until onDestroy.
            listenerRegistrations += firestore!!.collection("Community_Post").whereEqualTo("is_approval", "1")
                .orderBy("timestamp", Query.Direction.DESCENDING)
                .startAfter(startAfter_firebase_query)
                .limit(paging_limit.toLong())
                .addSnapshotListener { snapshots, e ->
                    if (e != null) {
                        Log.e("TAG", "New FirebaseFirestoreException ", e)
                        return@addSnapshotListener
                    }
                    if (snapshots == null) {
                        return@addSnapshotListener
                    }

                    for (change in snapshots.documentChanges) {
                        when (change.type) {
                            DocumentChange.Type.ADDED -> {
                                Log.e("TAG", "New Post: " + change.document.data)
                                coumminty_post_data = CommuintyPostData()
                                coumminty_post_data =
                                    change.document.toObject(CommuintyPostData::class.java)

                                // Add the document for snapshot listener
                                coumminty_post_data_list.add(coumminty_post_data!!)
                                // Posts from this query are appended at the end rather than placed
                                // by snapshot index, since the query only returns posts after the
                                // cursor in descending order.
                                pagging_counter++
                                loading = coumminty_post_data_list.size >= paging_limit * pagging_counter

                                // Update the last timestamp
                                startAfter = stopAfter
                                startAfter_firebase_query = coumminty_post_data_list[coumminty_post_data_list.size - 1].timestamp
                                stopAfter = coumminty_post_data_list[coumminty_post_data_list.size - 1].timestamp
                                Log.e("pagging startAfter", "" + startAfter)
                                Log.e("pagging stopAfter", "" + stopAfter)

                                // rebuild the pager adapter and keep the current page
                                Log.e("post_data_list", "" + coumminty_post_data_list.size)
                                if (coumminty_post_data_list.size > 0) {
                                    setUpViewPager2()
                                    // Replacing the adapter resets the pager, so pagerPosition
                                    // puts the user back on the page they were reading, without
                                    // animation.
                                    binding.pager.setCurrentItem(pagerPosition, false)
                                }
                            }
                            // Handled the same way as in the first-page listener: matching entries
                            // are replaced and rebound.
                            DocumentChange.Type.MODIFIED -> {
                                Log.e("TAG", "Modified Post: " + change.document.data)
                                val coumminty_post_data =
                                    change.document.toObject(CommuintyPostData::class.java)
                                var doc_id = change.document.id
                                // Search for the document in the list and replace it
                                for (i in coumminty_post_data_list.indices) {
                                    val con_post_data = coumminty_post_data_list[i]
                                    if (doc_id.equals(con_post_data.post_id, ignoreCase = true)) {
                                        coumminty_post_data_list[i] = coumminty_post_data
                                        binding.pager.adapter?.notifyItemChanged(i)
                                    }
                                }
                            }
                            DocumentChange.Type.REMOVED -> {
                                Log.e("TAG", "Removed Post: " + change.document.data)
                                removePost(change.document.id)
                            }
                        }
                    }
                }
        } catch (ex: Exception) {
            Log.e("TAG", "New Exception: $ex")
        }
    }

    override fun onClick(v: View) {
        // Only the add-post button is registered with this listener; it opens IslamicWallActivity.
        when (v.id) {
            R.id.imgAddPost -> {
                startActivity(Intent(this, IslamicWallActivity::class.java))
            }
        }
    }

    // Setup Viewpager
    class ViewPagerAdapter(
        private val context: Context,
        private val labelList: ArrayList<CommuintyPostData>
    ) :
        RecyclerView.Adapter<ViewPagerAdapter.ViewPagerHolder>() {
        /**
         * The auth instance and uid are read once when the adapter is created. setUpViewPager2
         * builds a new adapter for each ADDED change, so the uid is read again with every rebuild.
         */
        var mFirebaseAuth: FirebaseAuth = FirebaseAuth.getInstance()
        var User_UUId: String? = mFirebaseAuth.uid
        var qcp_sharedPreference: AppSharedPreference =
            AppSharedPreference.getInstance(context)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewPagerHolder {
            val itemHolderBinding = RowIslamicPostSwipableBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            return ViewPagerHolder(itemHolderBinding)
        }

        override fun onBindViewHolder(holder: ViewPagerHolder, position: Int) {
            // Rows are bound from labelList by position, so the list must not change without a
            // matching notify call.
            val postdata: CommuintyPostData = labelList[position]
            holder.bind(postdata, context, User_UUId, qcp_sharedPreference)
        }

        override fun getItemCount(): Int {
            return labelList.size
        }

        class ViewPagerHolder( private val itemHolderBinding: RowIslamicPostSwipableBinding) :
            RecyclerView.ViewHolder(itemHolderBinding.root) {

            /**
             * Each call sets every view and replaces the click listeners, so a recycled holder
             * carries nothing from its previous post. The like state is worked out here and
             * captured by the like listener, so it stays as bound until the row is bound again.
             */
            fun bind(
                postdata: CommuintyPostData,
                context: Context,
                s: String?,
                qcp_sharedPreference: AppSharedPreference
            ) {
                try {

                    // set the profile image
                    if (!TextUtils.isEmpty(postdata.user_profile_url)) {
                        Log.e("profile_url() ", "" + postdata.user_profile_url)
                        // Glide loads the profile picture cropped to a circle and falls back to
                        // the placeholder on failure. An empty URL skips loading and sets the
                        // placeholder directly.
                        Glide.with(context)
                            .load(postdata.user_profile_url)
                            .apply(RequestOptions.circleCropTransform())
                            .error(
                                Glide.with(itemHolderBinding.imgProfile).load(R.mipmap.profile_place_holder)
                            )
                            .into(itemHolderBinding.imgProfile)
                    } else {
                        itemHolderBinding.imgProfile.setImageResource(R.mipmap.profile_place_holder)
                    }


                    // The post image view is hidden when there is no URL, which also leaves the
                    // share and double-tap handlers without a laid-out image.
                    if (!TextUtils.isEmpty(postdata.post_images_url)) {
                        itemHolderBinding.imgPostImage.visibility = View.VISIBLE

                        Picasso.get().load(postdata.post_images_url)
                            .placeholder(R.mipmap.placeholder_new)
                            .error(R.mipmap.placeholder_new)
                            .into(itemHolderBinding.imgPostImage)

                    } else {
                        itemHolderBinding.imgPostImage.visibility = View.GONE
                    }

                    // The timestamp string must hold epoch milliseconds. A value that is not a
                    // number throws on toLong, and the outer catch then skips every later step of
                    // this bind.
                    val str_time_stamp = postdata.timestamp
                    // Convert Server Time to Date Format
                    val str_date_time = getTime(str_time_stamp.toLong())

                    itemHolderBinding.txtUserName.text =
                        postdata.profile_name
                    itemHolderBinding.txtUserPostType.text =
                        postdata.post_type
                    itemHolderBinding.txtPostTimeDateAddress.text =
                        postdata.post_address + " | " + str_date_time
                    itemHolderBinding.txtUserPostDesc.text =
                        postdata.post_description

                    val counts = "" + postdata.post_like_count
                    itemHolderBinding.txtLikesCounts.text = counts


                    val post_like_user_ids = postdata.post_like_user_ids
                    // The row counts as liked when any id in post_like_user_ids, as text, equals
                    // s, the adapter's auth uid; a null s matches nothing.
                    var isliked = false
                    Log.e("position ", "" + position)
                    for (item in post_like_user_ids) {
                        Log.e("user IDs Post Likes ", "" + item)
                        if (item.toString() == s) {
                            Log.e("success Match ", "" + item)
                            isliked = true
                            break
                        }
                    }
                    // The icon resource is chosen from isliked as computed during this bind.
                    if (isliked) {
                        itemHolderBinding.imgLike.setImageResource(R.mipmap.dis_like)
                    } else {
                        itemHolderBinding.imgLike.setImageResource(R.mipmap.like)
                    }


                    // a second tap on the post image triggers the like button
                    var counter = 0
                    // counter lives per bind call and counts taps with no time limit, so every
                    // second tap, however far apart, triggers the like handler. Rebinding resets
                    // it.
                    itemHolderBinding.imgPostImage.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(p0: View?) {
                            counter++
                            if (counter >= 2) {
                                counter = 0
                                itemHolderBinding.imgLike.performClick()
                            }
                        }
                    })
                    itemHolderBinding.imgShare.setOnClickListener {
                        // An image that is hidden or not yet laid out has zero size; returning
                        // here keeps createBitmap from throwing.
                        if (itemHolderBinding.imgPostImage.width <= 0 || itemHolderBinding.imgPostImage.height <= 0) {
                            return@setOnClickListener
                        }
                        // The context must be this activity, since both the capture and the share
                        // calls live on it.
                        val bitmap: Bitmap?
                        bitmap =
                            (context as IslamicWallSwipableActivity).getScreenShot(itemHolderBinding.imgPostImage)
                        if (bitmap != null) {
                            context.share(bitmap)
                        }
                    }

                    itemHolderBinding.imgLike.setOnClickListener {

                        // Without the Is_Login flag, no write happens and the login dialog opens
                        // instead. login_str is the uid that signIn stored under User_Id.
                        val isLoginfrom_tag = qcp_sharedPreference.getBoolean("Is_Login")
                        val login_str = qcp_sharedPreference.getString("User_Id")
                        if (!isLoginfrom_tag) {
                            (context as IslamicWallSwipableActivity)
                                .check_login_or_not("LikePost", context)
                        } else {
                            val str_post_id = postdata.post_id
                            var post_likes_counts = postdata.post_like_count
                            Log.e("post_likes_counts", "::$post_likes_counts")

                            // A copy is changed, so the bound post keeps its old liker list until
                            // postLikesDisLikes succeeds and replaces it.
                            val userList = ArrayList(postdata.post_like_user_ids)
                            // Liking adds one and the stored uid. Unliking subtracts one, never
                            // going below 0, and removes the uid. position is read from the holder
                            // at tap time.
                            if (!isliked) {
                                post_likes_counts++
                                userList.add(login_str)

                                (context as IslamicWallSwipableActivity).postLikesDisLikes(
                                    str_post_id,
                                    post_likes_counts, position, userList
                                )
                            } else {
                                post_likes_counts =
                                    if (post_likes_counts <= 0) 0 else --post_likes_counts
                                userList.remove(login_str)
                                (context as IslamicWallSwipableActivity).postLikesDisLikes(
                                    str_post_id,
                                    post_likes_counts, position, userList
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    Log.e("Exception", "" + e)
                }
            }

            // Convert Server Time to Date Format
            private fun getTime(time_stamp_server: Long): String? {
                // The pattern gives the day, short month name, 12-hour time and AM/PM marker in
                // the device's default locale and time zone. format accepts the Long because
                // DateFormat treats a Number as milliseconds.
                val sdf = SimpleDateFormat("dd-MMM hh:mm a")
                return sdf.format(time_stamp_server)
            }

        }
    }

    /**
     * Assigned in Init and read in onDestroy. It is lateinit, so it must be set before the
     * activity is destroyed.
     */
    lateinit var viewPageChangeCallback: OnPageChangeCallback
}
