/*
 * Data binding mapper that fills a local three-entry table mapping layout ids to the indexes 1, 2
 * and 3, and lists the library's base-adapters mapper as its one dependency.
 */
package com.soltetix.chating.textmessenger.sms;

import androidx.databinding.DataBinderMapper;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  // layout ids handled by this mapper
  static {
    SparseIntArray localSparseIntArray = new SparseIntArray(3);
    localSparseIntArray.put(2131558461, (int)1);
    localSparseIntArray.put(2131558729, (int)2);
    localSparseIntArray.put(2131558730, (int)3);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies()  {
    // Builds a new one-element list on every call.
    ArrayList<DataBinderMapper> localArrayList = new ArrayList<>(1);
    localArrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return localArrayList;
  }
}
