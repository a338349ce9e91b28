/*
 * Shows one chat conversation, loads its messages through ChatPresenter, and lets the user send
 * text or record voice clips. initViews reads the conversation id from the launching intent,
 * builds the presenter and a bottom-anchored RecyclerView, then asks for the messages. Presenter
 * callbacks (showLoading, showChatList, onMessageSent, showError, hideLoading) then drive the
 * list, the empty view and whether the input is enabled. While the screen is resumed, a local
 * broadcast that carries a message id triggers another load, and onPause drops pending requests
 * and unregisters the receiver. Recording state is kept in recorder and recordStartTime, which the
 * AudioRecordView callbacks share, and playback state in player; onStop releases both.
 */
package co.brivedex.shahrdareman.features.activities.chat;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.shahrdareman.App;
import co.brivedex.shahrdareman.Core.customViews.AudioRecordView;
import co.brivedex.shahrdareman.Core.services.notification.NotificationHelper;
import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Models.BaseModel.ChatListRequest;
import co.brivedex.shahrdareman.Models.BaseModel.ChatListResponse;
import co.brivedex.shahrdareman.Models.BaseModel.ChatMessage;
import co.brivedex.shahrdareman.Models.BaseModel.SendChatRequest;
import co.brivedex.shahrdareman.Models.BaseModel.SendChatResponse;
import co.brivedex.shahrdareman.R;
import co.brivedex.shahrdareman.data.preferences.AppConfig;
import co.brivedex.shahrdareman.common.constants.RetryPolicy;
import co.brivedex.shahrdareman.snackbar.SnackbarHelper;
import co.brivedex.shahrdareman.utils.helper.ActionHelper;
import co.brivedex.shahrdareman.adapter.ChatAdapter;
import co.brivedex.shahrdareman.features.activities.BaseActivity.ActivityMarker;

import com.bumptech.glide.RequestManager;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * Chat screen for one conversation. Injected fields are set by ChatActivity_MembersInjector and
 * view fields by ChatActivity_ViewBinding, so both must be in place before initViews runs, which
 * needs the presenter, adapter and views.
 */
public class ChatActivity extends ActivityMarker implements View.OnClickListener, ChatView
        , AudioRecordView.RecordingListener, ChatAdapter.Listener {
    /**
     * These three are assigned by ChatActivity_MembersInjector. initViews passes requestManager to
     * the adapter and apiService to ChatServiceImpl.getInstance.
     */
    RequestManager requestManager;
    AppConfig prefs;
    ApiInterface apiService;

    /**
     * The view fields from here to LoadingView are assigned by ChatActivity_ViewBinding and set
     * back to null by its unbind.
     */
    View empty_view;

    TextView empty_title1;

    TextView empty_title2;

    ImageView empty_image;

    Button empty_btn;

    TextView toolbar_title;

    ImageView toolbar_back;

    AudioRecordView audioRecordView;

    EditText edt_chatbox;

    RecyclerView rvChat;

    ImageView imgSend;

    AVLoadingIndicatorView LoadingChat;

    AVLoadingIndicatorView LoadingView;

    /**
     * Read from a string resource by the view binding and shown in the toolbar by initViews.
     */
    String titleChat;


    /**
     * Conversation id from the launching intent's "int" extra, and null if that extra is absent.
     * The first load, the reload after a send and every send request carry it.
     */
    private String chatId;
    /**
     * Refers to this activity and is set in injectDependencies. The methods below use it as
     * Context and Activity, so they depend on that call having run first.
     */
    private ChatActivity activity;
    private ChatPresenter presenter;
    private ChatAdapter chatAdapter;
    /**
     * Non-null only after a successful beginRecording, until endRecording, onRecordCancel or
     * onStop. onRecordFinish treats null as nothing recorded.
     */
    private MediaRecorder recorder;
    /**
     * Whole seconds since the epoch, taken in onRecordStart and subtracted in onRecordFinish.
     */
    private long recordStartTime;
    /**
     * Player for the latest clip. It is replaced on each playAudio call and released in onStop.
     */
    private MediaPlayer player;

    /**
     * The permissions requestAudioPermission asks for. onRequestPermissionsResult checks index 0
     * again for the rationale.
     */
    private String[] recordPermissions = new String[]{Manifest.permission.RECORD_AUDIO};
    private Vibrator vibrator;

    /**
     * Kept as a field so that scrollToBottom can call scrollToPositionWithOffset.
     */
    private LinearLayoutManager layoutManager;


    /**
     * Asks only for the permissions not yet granted, using request code 200. If all are already
     * held, no dialog appears.
     */
    private void requestAudioPermission() {
        List<String> permissions = new ArrayList<>();
        for (String permission : recordPermissions)
            if (ContextCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED)
                permissions.add(permission);
        if (!permissions.isEmpty())
            ActivityCompat.requestPermissions(activity, permissions.toArray(new String[permissions.size()]), 200);
    }

    /**
     * Gives hour and minute without zero padding, so at 09:05 this returns "9 : 5".
     */
    private String getCurrentTime() {
        Calendar c = Calendar.getInstance();
        int hours = c.get(Calendar.HOUR_OF_DAY);
        int minutes = c.get(Calendar.MINUTE);
        return hours + " : " + minutes;
    }

    /**
     * Registered in onResume and unregistered in onPause, so broadcasts sent while the screen is
     * not in the foreground are not handled here.
     */
    private BroadcastReceiver chatReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("Notif  : onReceive", ": " + intent.getStringExtra("messageId"));
            // Notifications are cleared on every broadcast, even one that carries no message id.
            NotificationHelper.clearNotifications(context);
            // The reload uses the broadcast's message id as the request key, not chatId.
            if (intent.getStringExtra(RetryPolicy.EXTRA_MESSAGE_ID) != null) {
                String messageId = intent.getStringExtra(RetryPolicy.EXTRA_MESSAGE_ID);
                presenter.loadChatList(new ChatListRequest(messageId));
            }

        }
    };


    /**
     * Order matters here: the presenter and the attached adapter must exist before the
     * loadChatList call at the end, because its response fills the adapter.
     */
    private void initViews() {
        if (getIntent() != null) {
            chatId = getIntent().getStringExtra("int");
        }


        // Used only for the 100 ms error buzz in onClick.
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // ChatPresenterImpl's constructor also calls setPresenter with itself, so the field ends
        // up holding the same object twice over. ChatServiceImpl keeps the ApiInterface from its
        // first getInstance call.
        presenter = new ChatPresenterImpl(this, ChatServiceImpl.getInstance(apiService));

        toolbar_title.setText(titleChat);

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // Reverse layout puts adapter position 0 at the bottom of the screen, which is why
        // scrollToBottom scrolls to position 0.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        rvChat.setLayoutManager(layoutManager);
        chatAdapter = new ChatAdapter(requestManager);
        rvChat.setAdapter(chatAdapter);
        rvChat.setItemAnimator(new DefaultItemAnimator());
        chatAdapter.setListener(this);
        // First load. The presenter's showLoading disables the text box until hideLoading runs.
        presenter.loadChatList(new ChatListRequest(chatId));


    }

    private void setListeners() {
        toolbar_back.setOnClickListener(this);
        imgSend.setOnClickListener(this);
        edt_chatbox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only empty text or text made of nothing but line breaks shows the disabled icon.
                // Spaces count as content, so " " shows the enabled icon. The icon alone does not
                // block a send; onClick makes its own check.
                if (edt_chatbox.getText().toString().isEmpty() || edt_chatbox.getText().toString().matches("[\\n\\r]+"))
                    imgSend.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_sent_disable));
                else
                    imgSend.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_sent));
            }
        });
        audioRecordView.getAttachmentView().setOnClickListener(view -> {
        });
        // This button sends the text like imgSend; onMessageSent then reloads the list.
        audioRecordView.getSendView().setOnClickListener(view -> {
            String text = edt_chatbox.getText().toString();
            edt_chatbox.setText("");
            sendMessage(text);
        });
        // The permission checked is RECORD_AUDIO, the one requestAudioPermission asks for (the
        // recording goes to the app's own cache folder). The recording listener is attached only
        // after this check passes.
        audioRecordView.getAudioView().setOnClickListener(view -> {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                requestAudioPermission();
            } else {
                audioRecordView.setRecordingListener(this);
            }
        });
    }

    /**
     * Runs only once chatAdapter exists, and initViews sets layoutManager just before it, so
     * layoutManager is non-null here. Both calls target position 0, the bottom item under reverse
     * layout.
     */
    private void scrollToBottom() {
        if (chatAdapter != null) {
            layoutManager.scrollToPositionWithOffset(0, 0);
            rvChat.scrollToPosition(0);
        }
    }

    /**
     * Each recording overwrites the same .3gp file in the external cache, named after the app.
     * getExternalCacheDir returning null throws here. A failed prepare releases the recorder and
     * leaves it null, so nothing is recorded.
     */
    private void beginRecording() {
        String path = Objects.requireNonNull(getExternalCacheDir()).getAbsolutePath() + "/"
                + activity.getResources().getString(R.string.app_name) + ".3gp";
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setOutputFile(path);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        try {
            recorder.prepare();
        } catch (IOException e) {
            Log.e("faild", "prepare() failed");
            recorder.release();
            recorder = null;
            return;
        }
        recorder.start();
    }

    /**
     * Callers must hold a started recorder. A null recorder throws here, and MediaRecorder.stop
     * throws a RuntimeException when no valid data was captured.
     */
    private void endRecording() {
        recorder.stop();
        recorder.release();
        recorder = null;
    }

    // 0: no messages, 1: no connection, 2: hide the empty view
    private void showEmptyState(int state) {
        // The view is made visible first so that states 0 and 1 show it; state 2 hides it again.
        // Any other value leaves it visible with the image and title it last had.
        empty_view.setVisibility(View.VISIBLE);
        switch (state) {
            case 0:
                empty_image.setImageResource(R.drawable.empty_report);
                empty_title1.setText(activity.getResources().getString(R.string.msgEmpty));
                break;
            case 1:
                empty_image.setImageResource(R.drawable.net);
                empty_title1.setText(activity.getResources().getString(R.string.nointernet));
                break;
            case 2:
                empty_view.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Returns at once. The result comes back through onMessageSent, showError or showServerError.
     */
    private void sendMessage(String message) {
        presenter.sendChat(new SendChatRequest(message, chatId));
    }



    /**
     * A new player is created on each call; the previous one is released first, and the last one
     * in onStop.
     */
    private void playAudio(String content) {
        if (player != null)
            player.release();
        player = new MediaPlayer();
        try {
            // The content string is passed directly as the data source, so it must be a path or
            // URI that MediaPlayer can open. prepare() blocks the calling thread until the player
            // is ready.
            player.setDataSource(content);
            player.prepare();
            player.start();
        } catch (IOException e) {
            Log.e("fiald", "prepare() failed");
        }
    }

    @Override
    public void injectDependencies() {
        ((App) getApplication()).getAppComponent().inject(this);
        // activity is assigned after component injection; the methods above rely on it as Context
        // and Activity.
        activity = this;
    }

    @Override
    public void releasePresenter() {
        // Performs the same disposal as onPause: all pending chat requests are cleared.
        presenter.stop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void showServerError() {
        LoadingChat.hide();
        // The snackbar is anchored to toolbar_back. The input stays disabled until the presenter
        // calls hideLoading.
        SnackbarHelper.showSnackbar(activity, toolbar_back, activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        initViews();
        setListeners();
    }

    @Override
    public void showChatList(ChatListResponse response) {
        LoadingChat.hide();
        // Missing results, a missing list or an empty list all lead to state 0. For example,
        // results that are present but hold 0 messages still show the empty view.
        if (response.getResults() != null && response.getResults().getMessages() != null && response.getResults().getMessages().size() > 0) {
            showEmptyState(2);
            // Each successful load passes its messages to the adapter, then the list jumps to
            // position 0.
            chatAdapter.addMessages(response.getResults().getMessages());
            scrollToBottom();
        } else
            showEmptyState(0);

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public void playIncomingMessage(ChatMessage message) {
        // Starts only when nothing is playing. A message that arrives during playback is not
        // queued; it is skipped.
        if (player == null || !player.isPlaying())
            playAudio(message.getContent());
    }

    @Override
    public void onMessageSent(SendChatResponse response) {
        // After a successful send the list is reloaded and the box is cleared here, because the
        // imgSend path in onClick leaves the text in place.
        presenter.loadChatList(new ChatListRequest(chatId));
        edt_chatbox.setText("");
        scrollToBottom();
    }

    @Override
    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(String msg) {
        LoadingChat.hide();
        SnackbarHelper.showSnackbar(activity, toolbar_back, msg);
    }

    @Override
    public void hideLoading() {
        // Undoes showLoading. The presenter calls this from each request's onFinish.
        LoadingChat.setVisibility(View.GONE);
        edt_chatbox.setEnabled(true);
        imgSend.setVisibility(View.VISIBLE);

    }

    @Override
    public void showLoading() {
        edt_chatbox.setEnabled(false);
        LoadingChat.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the button's space in the layout while a request is in flight, whereas
        // GONE would shift the layout.
        imgSend.setVisibility(View.INVISIBLE);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // toolbar_menu is the id that the view binding assigns to toolbar_back.
            case R.id.toolbar_menu:
                onBackPressed();
                break;
            case R.id.img_send:
                // When ActionHelper reports the text as empty, the button shakes and the phone
                // vibrates for 100 ms instead of sending a request.
                if (!ActionHelper.isNotEmpty(edt_chatbox.getText().toString())) {
                    imgSend.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_error));
                    vibrator.vibrate(100);
                } else
                    sendMessage(edt_chatbox.getText().toString());
                break;
            case R.id.fb_goBottom:
                scrollToBottom();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disposes in-flight requests so that no callback reaches the view while it is paused.
        // CompositeDisposable.clear leaves the presenter usable after the next onResume.
        presenter.stop();
        // Paired with App.activityResumed("Chat") in onResume.
        App.activityPaused("Chat");
        LocalBroadcastManager.getInstance(this).unregisterReceiver(chatReceiver);

    }

    @Override
    public void onRecordStart() {
        // Truncated to whole seconds, so onRecordFinish measures a difference of truncated values.
        recordStartTime = System.currentTimeMillis() / 1000;
        beginRecording();
    }

    /**
     * A cancelled or too short recording is dropped and its recorder released (null when nothing
     * is held, e.g. after a failed prepare or onStop).
     */
    @Override
    public void onRecordCancel() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    @Override
    public void onRecordFinish() {
        // Example: starting at 100.9 s and finishing at 103.1 s gives 103 - 100 = 3, so the clip
        // is kept although only 2.2 s passed.
        int recordTime = (int) (System.currentTimeMillis() / 1000 - recordStartTime);
        // Recordings of 2 seconds or less, or with no recorder held, are dropped like a cancel.
        if (recordTime > 2 && recorder != null) {
            endRecording();
            // The clip is added to the adapter with its length in seconds, the current time and
            // the sender "me", and the empty view is then hidden.
            chatAdapter.addMessage(new ChatMessage(recordTime, getCurrentTime(), "me"));
            showEmptyState(2);
        } else
            onRecordCancel();
    }

    @Override
    public void onRecordLock() {
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Request code 200 matches requestAudioPermission. On denial it asks again only while
            // the system would still show the request (not after "don't ask again").
            case 200: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The recording listener is attached only on a grant; otherwise
                    // setRecordingListener is not called here.
                    audioRecordView.setRecordingListener(this);
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, recordPermissions[0])) {
                    requestAudioPermission();
                }
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // start does nothing in ChatPresenterImpl. The receiver listens for the "ChatBroadcast"
        // action on the local broadcast manager.
        presenter.start();
        App.activityResumed("Chat");
        LocalBroadcastManager.getInstance(this).registerReceiver(chatReceiver, new IntentFilter("ChatBroadcast"));


    }

    @Override
    public void onStop() {
        super.onStop();
        // The recorder is released without stop, so a recording in progress is discarded. A later
        // onRecordFinish then finds null and takes the cancel path.
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
    }

}
