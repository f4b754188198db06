/*
 * Writes injected dependencies straight into SearchActivity's fields, one static method per field,
 * with no checks and no return value. The eight fields are the blocking dialog, the
 * CompositeDisposable, the navigator, the conversations and search adapters, the item touch
 * callback, the drawer badges experiment and the ViewModel factory. No method reads another field,
 * so their order does not matter; they have to run before the activity uses those fields.
 */
package com.soltetix.chating.textmessenger.sms.feature.search;

import androidx.lifecycle.ViewModelProvider;

import com.soltetix.chating.textmessenger.sms.feature.blocking.BlockingDialog;
import com.soltetix.chating.textmessenger.sms.feature.conversations.ConversationItemTouchCallback;
import com.soltetix.chating.textmessenger.sms.feature.conversations.ConversationsAdapter;
import com.soltetix.chating.textmessenger.sms.feature.main.DrawerBadgesExperiment;
import com.soltetix.chating.textmessenger.sms.feature.main.SearchAdapter;

import app.navigation.Navigator;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Sets SearchActivity's own injected fields, one per method; SearchComponent calls them.
 */
public final class SearchActivity_MembersInjector {

  public static void injectBlockingDialog(SearchActivity instance, BlockingDialog blockingDialog) {
    instance.blockingDialog = blockingDialog;
  }

  /**
   * The activity keeps whatever CompositeDisposable it is given; nothing here disposes it.
   */
  public static void injectDisposables(SearchActivity instance, CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectNavigator(SearchActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectConversationsAdapter(
      SearchActivity instance, ConversationsAdapter conversationsAdapter) {
    instance.conversationsAdapter = conversationsAdapter;
  }

  public static void injectDrawerBadgesExperiment(
      SearchActivity instance, DrawerBadgesExperiment drawerBadgesExperiment) {
    instance.drawerBadgesExperiment = drawerBadgesExperiment;
  }

  public static void injectSearchAdapter(SearchActivity instance, SearchAdapter searchAdapter) {
    instance.searchAdapter = searchAdapter;
  }

  public static void injectItemTouchCallback(
      SearchActivity instance, ConversationItemTouchCallback itemTouchCallback) {
    instance.itemTouchCallback = itemTouchCallback;
  }

  public static void injectViewModelFactory(
      SearchActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
