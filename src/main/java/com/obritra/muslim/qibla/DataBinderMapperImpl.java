package com.obritra.muslim.qibla;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obritra.muslim.qibla.databinding.ActivityChatBindingImpl;
import com.obritra.muslim.qibla.databinding.ActivityHistoryDetailsBindingImpl;
import com.obritra.muslim.qibla.databinding.ChatAskMeBindingImpl;
import com.obritra.muslim.qibla.databinding.FragmentHistoryBindingImpl;
import com.obritra.muslim.qibla.databinding.FragmentQuranAiBindingImpl;
import com.obritra.muslim.qibla.databinding.HeaderChatFragmentBindingImpl;
import com.obritra.muslim.qibla.databinding.ListItemChatMessageReceivedBindingImpl;
import com.obritra.muslim.qibla.databinding.ListItemChatMessageSentBindingImpl;
import com.obritra.muslim.qibla.databinding.ListItemHistoryBindingImpl;
import com.obritra.muslim.qibla.databinding.ListItemHistoryMessageReceivedBindingImpl;
import com.obritra.muslim.qibla.databinding.ListItemHistoryMessageSentBindingImpl;
import com.obritra.muslim.qibla.databinding.ListItemQuestionBindingImpl;
import com.obritra.muslim.qibla.databinding.ListItemQuranAiBindingImpl;

import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps each data-binding layout of the app to its *BindingImpl, checking the root view tag
 * "layout/<name>_0" that the layout carries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYCHAT = 1;
  private static final int LAYOUT_ACTIVITYHISTORYDETAILS = 2;
  private static final int LAYOUT_CHATASKME = 3;
  private static final int LAYOUT_FRAGMENTHISTORY = 4;
  private static final int LAYOUT_FRAGMENTQURANAI = 5;
  private static final int LAYOUT_HEADERCHATFRAGMENT = 6;
  private static final int LAYOUT_LISTITEMCHATMESSAGERECEIVED = 7;
  private static final int LAYOUT_LISTITEMCHATMESSAGESENT = 8;
  private static final int LAYOUT_LISTITEMHISTORY = 9;
  private static final int LAYOUT_LISTITEMHISTORYMESSAGERECEIVED = 10;
  private static final int LAYOUT_LISTITEMHISTORYMESSAGESENT = 11;
  private static final int LAYOUT_LISTITEMQUESTION = 12;
  private static final int LAYOUT_LISTITEMQURANAI = 13;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obritra.muslim.qibla.R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obritra.muslim.qibla.R.layout.activity_history_details, LAYOUT_ACTIVITYHISTORYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obritra.muslim.qibla.R.layout.chat_ask_me, LAYOUT_CHATASKME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obritra.muslim.qibla.R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obritra.muslim.qibla.R.layout.fragment_quran_ai, LAYOUT_FRAGMENTQURANAI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obritra.muslim.qibla.R.layout.header_chat_fragment, LAYOUT_HEADERCHATFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obritra.muslim.qibla.R.layout.list_item_chat_message_received, LAYOUT_LISTITEMCHATMESSAGERECEIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obritra.muslim.qibla.R.layout.list_item_chat_message_sent, LAYOUT_LISTITEMCHATMESSAGESENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obritra.muslim.qibla.R.layout.list_item_history, LAYOUT_LISTITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obritra.muslim.qibla.R.layout.list_item_history_message_received, LAYOUT_LISTITEMHISTORYMESSAGERECEIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obritra.muslim.qibla.R.layout.list_item_history_message_sent, LAYOUT_LISTITEMHISTORYMESSAGESENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obritra.muslim.qibla.R.layout.list_item_question, LAYOUT_LISTITEMQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obritra.muslim.qibla.R.layout.list_item_quran_ai, LAYOUT_LISTITEMQURANAI);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHAT: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORYDETAILS: {
          if ("layout/activity_history_details_0".equals(tag)) {
            return new ActivityHistoryDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_details is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATASKME: {
          if ("layout/chat_ask_me_0".equals(tag)) {
            return new ChatAskMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_ask_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQURANAI: {
          if ("layout/fragment_quran_ai_0".equals(tag)) {
            return new FragmentQuranAiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quran_ai is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERCHATFRAGMENT: {
          if ("layout/header_chat_fragment_0".equals(tag)) {
            return new HeaderChatFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_chat_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCHATMESSAGERECEIVED: {
          if ("layout/list_item_chat_message_received_0".equals(tag)) {
            return new ListItemChatMessageReceivedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_chat_message_received is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCHATMESSAGESENT: {
          if ("layout/list_item_chat_message_sent_0".equals(tag)) {
            return new ListItemChatMessageSentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_chat_message_sent is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMHISTORY: {
          if ("layout/list_item_history_0".equals(tag)) {
            return new ListItemHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_history is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMHISTORYMESSAGERECEIVED: {
          if ("layout/list_item_history_message_received_0".equals(tag)) {
            return new ListItemHistoryMessageReceivedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_history_message_received is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMHISTORYMESSAGESENT: {
          if ("layout/list_item_history_message_sent_0".equals(tag)) {
            return new ListItemHistoryMessageSentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_history_message_sent is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMQUESTION: {
          if ("layout/list_item_question_0".equals(tag)) {
            return new ListItemQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_question is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMQURANAI: {
          if ("layout/list_item_quran_ai_0".equals(tag)) {
            return new ListItemQuranAiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_quran_ai is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/activity_chat_0", com.obritra.muslim.qibla.R.layout.activity_chat);
      sKeys.put("layout/activity_history_details_0", com.obritra.muslim.qibla.R.layout.activity_history_details);
      sKeys.put("layout/chat_ask_me_0", com.obritra.muslim.qibla.R.layout.chat_ask_me);
      sKeys.put("layout/fragment_history_0", com.obritra.muslim.qibla.R.layout.fragment_history);
      sKeys.put("layout/fragment_quran_ai_0", com.obritra.muslim.qibla.R.layout.fragment_quran_ai);
      sKeys.put("layout/header_chat_fragment_0", com.obritra.muslim.qibla.R.layout.header_chat_fragment);
      sKeys.put("layout/list_item_chat_message_received_0", com.obritra.muslim.qibla.R.layout.list_item_chat_message_received);
      sKeys.put("layout/list_item_chat_message_sent_0", com.obritra.muslim.qibla.R.layout.list_item_chat_message_sent);
      sKeys.put("layout/list_item_history_0", com.obritra.muslim.qibla.R.layout.list_item_history);
      sKeys.put("layout/list_item_history_message_received_0", com.obritra.muslim.qibla.R.layout.list_item_history_message_received);
      sKeys.put("layout/list_item_history_message_sent_0", com.obritra.muslim.qibla.R.layout.list_item_history_message_sent);
      sKeys.put("layout/list_item_question_0", com.obritra.muslim.qibla.R.layout.list_item_question);
      sKeys.put("layout/list_item_quran_ai_0", com.obritra.muslim.qibla.R.layout.list_item_quran_ai);
    }
  }
}
