/*
 * Static setters that write each dependency straight into one of MainActivity's fields, so those
 * fields must be reachable from this package. Each method is one plain assignment with no null
 * check, and a second call replaces the earlier value. No method reads another field, so they can
 * run in any order.
 */
package com.soltetix.chating.textmessenger.sms.feature.main;

import androidx.lifecycle.ViewModelProvider;

import com.soltetix.chating.textmessenger.sms.feature.blocking.BlockingDialog;
import com.soltetix.chating.textmessenger.sms.feature.conversations.ConversationItemTouchCallback;
import com.soltetix.chating.textmessenger.sms.feature.conversations.ConversationsAdapter;

import app.navigation.Navigator;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Sets MainActivity's own injected fields, one per method; MainSubcomponent calls them.
 */
public final class MainActivity_MembersInjector {

  public static void injectBlockingDialog(MainActivity instance, BlockingDialog blockingDialog) {
    instance.blockingDialog = blockingDialog;
  }

  public static void injectDisposables(MainActivity instance, CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectNavigator(MainActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectConversationsAdapter(
      MainActivity instance, ConversationsAdapter conversationsAdapter) {
    instance.conversationsAdapter = conversationsAdapter;
  }

  public static void injectDrawerBadgesExperiment(
      MainActivity instance, DrawerBadgesExperiment drawerBadgesExperiment) {
    instance.drawerBadgesExperiment = drawerBadgesExperiment;
  }

  public static void injectSearchAdapter(MainActivity instance, SearchAdapter searchAdapter) {
    instance.searchAdapter = searchAdapter;
  }

  public static void injectItemTouchCallback(
      MainActivity instance, ConversationItemTouchCallback itemTouchCallback) {
    instance.itemTouchCallback = itemTouchCallback;
  }

  /**
   * Only the factory is stored here; this class sets no ViewModel on the activity.
   */
  public static void injectViewModelFactory(
      MainActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
