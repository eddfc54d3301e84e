/*
 * Declares the one method a dependency-injection component implements to inject ChatActivity.
 */
package com.obritra.muslim.qibla.ui.AI.chat;

public interface ChatActivity_GeneratedInjector {
  void injectChatActivity(ChatActivity chatActivity);
}
