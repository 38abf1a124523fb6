// Stand-in declaration for fastjson's SerializerFeature used by unnamed/AtomicArrayCodec (not reached by the app).
package com.alibaba.fastjson.serializer;

/**
 * Only WriteNullListAsEmpty is declared here; fastjson's enum has many more features.
 */
public enum SerializerFeature {
    WriteNullListAsEmpty
}
