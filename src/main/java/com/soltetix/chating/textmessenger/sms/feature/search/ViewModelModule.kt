package com.soltetix.chating.textmessenger.sms.feature.search

import dagger.Module

/**
 * The view-model module the screen modules include; each injector builds its ViewModelFactory
 * itself, so it declares no bindings of its own.
 */
@Module
class ViewModelModule
