// Stand-in for the mapper generated in databinding-adapters (not served): the base adapters
// library binds no layouts of its own and depends on no other mapper.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
