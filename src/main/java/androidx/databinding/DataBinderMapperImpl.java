package androidx.databinding;

/**
 * Data Binding's entry point: layout lookups go to the mappers added here, in the order added.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dalmenia.wrapper_borgata_nj.DataBinderMapperImpl());
  }
}
