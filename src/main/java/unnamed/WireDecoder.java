/*
 * Decodes a tag-based binary wire format in which a tag's low three bits give the wire type and
 * its remaining bits give the field number. Each reader takes a byte array and an offset and
 * returns the offset just past what it consumed. Decoded values go into the shared dy0 holder:
 * ints in a, longs in b, and strings or byte objects in c. Callers therefore read the holder right
 * after each call, before the next call overwrites it. skipField and readFieldInto dispatch on
 * wire type, and both recurse into nested groups until the matching end tag.
 */
package unnamed;

import java.io.IOException;

public final class WireDecoder {

    /**
     * Returns the offset just past the field's value without keeping the value, though the varint
     * readers still overwrite state.
     */
    public static int skipField(
            final int tag,
            final byte[] buffer,
            int offset,
            final int limit,
            final dy0 state)
            throws sz0 {
        // Field number 0 is invalid: tag 5 gives 5 >>> 3 = 0 and throws.
        if (tag >>> 3 == 0) {
            throw sz0.p();
        }
        // low three bits of the tag hold the wire type
        switch (tag & 7) {
            case 0: // varint
                return readVarint64(buffer, offset, state);
            case 1: // fixed 64-bit
                return offset + 8;
            case 2: // length-delimited
                // The length varint is read first, then its value is added to the offset after it:
                // length 3 moves past the length byte plus 3 bytes.
                return readVarint32(buffer, offset, state) + state.a;
            case 3: // start group
                {
                    // same field number, wire type "end group"
                    final int endtag = (tag & ~7) | 4;

                    int lastTag = 0;

                    // Nested fields, including inner groups, are skipped recursively until the end
                    // tag appears or the limit is reached.
                    while (offset < limit) {
                        offset = readVarint32(buffer, offset, state);
                        lastTag = state.a;
                        if (lastTag == endtag) {
                            break;
                        }

                        offset = skipField(lastTag, buffer, offset, limit, state);
                    }

                    // Reaching the limit without the end tag, or overrunning it, throws.
                    if (offset > limit || lastTag != endtag) {
                        throw sz0.s();
                    }
                    return offset;
                }
            case 4: // end group
                throw sz0.p();
            case 5: // fixed 32-bit
                return offset + 4;
            default:
                throw sz0.p();
        }
    }

    /**
     * Called after the first byte has its high bit set; each following byte adds 7 bits until a
     * byte with the high bit clear. Bytes 0xAC 0x02 give 44 | (2 << 7) = 300, and the returned
     * offset is two past the start.
     */
    public static int readVarint32Slow(
            int oneByteValue, byte[] buffer, int nextOffset, final dy0 state) {
        int result = oneByteValue & 0x7f;
        int offset = nextOffset;
        oneByteValue = buffer[offset++];
        if (oneByteValue >= 0) {
            state.a = result | (oneByteValue << 7);
            return offset;
        } else {
            result |= (oneByteValue & 0x7f) << 7;
            oneByteValue = buffer[offset++];
            if (oneByteValue >= 0) {
                state.a = result | (oneByteValue << 14);
                return offset;
            } else {
                result |= (oneByteValue & 0x7f) << 14;
                oneByteValue = buffer[offset++];
                if (oneByteValue >= 0) {
                    state.a = result | (oneByteValue << 21);
                    return offset;
                } else {
                    result |= (oneByteValue & 0x7f) << 21;
                    oneByteValue = buffer[offset++];
                    // The fifth byte lands at bit 28, so only its low four bits fit in the int.
                    result |= oneByteValue << 28;
                    if (oneByteValue < 0) {
                        // discard the remaining continuation bytes
                        while (true) {
                            if (buffer[offset++] >= 0) {
                                state.a = result;
                                return offset;
                            }
                        }
                    }
                    state.a = result;
                    return offset;
                }
            }
        }
    }

    public static int readVarint32(final byte[] data, int offset, dy0 state) {
        int x;
        // A byte is signed, so a non-negative value means the high bit is clear and the varint is
        // one byte long.
        if ((x = data[offset++]) >= 0) {
            state.a = x;
            return offset;
        } else {
            return readVarint32Slow(x, data, offset, state);
        }
    }

    /**
     * Same scheme as readVarint32 but accumulates into a long: bytes 0x96 0x01 give 22 | (1 << 7)
     * = 150 in state.b.
     */
    public static int readVarint64(final byte[] data, int offset, dy0 state) {
        long val = data[offset++];
        if (val >= 0) {
            state.b = val;
            return offset;
        }
        long result = val & 0x7f;
        int y = data[offset++];
        // This shift is done in int, which is enough for bit positions 7 to 13.
        result |= (y & 0x7f) << 7;
        int shift = 7;
        while (y < 0) {
            y = data[offset++];
            // shift grows before use, so the third byte lands at bit 14; the long cast keeps
            // shifts past 31 from wrapping.
            result |= (long) (y & 0x7f) << (shift += 7);
        }
        state.b = result;
        return offset;
    }

    /**
     * Little-endian: bytes 01 00 00 00 give 1. The 0xff masks stop sign extension, which would
     * turn byte 0xFF into -1 across all higher bits.
     */
    public static int readFixed32(final byte[] data, final int offset) {
        return (((data[offset] & 0xff))
                        | ((data[offset + 1] & 0xff) << 8)
                        | ((data[offset + 2] & 0xff) << 16)
                        | ((data[offset + 3] & 0xff) << 24));
    }

    public static long readFixed64(final byte[] data, final int offset) {
        // Uses 0xffL so each byte is widened to long before shifts of 32 bits and more.
        return (((data[offset] & 0xffL))
                        | ((data[offset + 1] & 0xffL) << 8)
                        | ((data[offset + 2] & 0xffL) << 16)
                        | ((data[offset + 3] & 0xffL) << 24)
                        | ((data[offset + 4] & 0xffL) << 32)
                        | ((data[offset + 5] & 0xffL) << 40)
                        | ((data[offset + 6] & 0xffL) << 48)
                        | ((data[offset + 7] & 0xffL) << 56));
    }

    public static double readDouble(final byte[] data, final int offset) {
        return Double.longBitsToDouble(readFixed64(data, offset));
    }

    public static float readFloat(final byte[] data, final int offset) {
        return Float.intBitsToFloat(readFixed32(data, offset));
    }

    /**
     * A zero length sets an empty string without building one; otherwise the bytes are decoded
     * with the charset oz0.a.
     */
    public static int readString(final byte[] data, int offset, dy0 state) {
        offset = readVarint32(data, offset, state);
        final int length = state.a;
        if (length == 0) {
            state.c = "";
            return offset;
        }
        state.c = new String(data, offset, length, oz0.a);
        return offset + length;
    }

    public static int readStringUtf8Checked(
            final byte[] data, int offset, dy0 state) throws IOException {
        offset = readVarint32(data, offset, state);
        final int length = state.a;
        if (length == 0) {
            state.c = "";
            return offset;
        }
        final int end = offset + length;
        // If m21.g rejects the byte range from offset to end, this throws before any string is
        // built.
        if (!m21.g(data, offset, end)) {
            throw sz0.t();
        }
        state.c = new String(data, offset, length, oz0.a);
        return end;
    }

    /**
     * Zero length stores gy0.b; otherwise gy0.B receives the array, offset and length.
     */
    public static int readBytes(final byte[] data, int offset, dy0 state) {
        offset = readVarint32(data, offset, state);
        final int length = state.a;
        if (length == 0) {
            state.c = gy0.b;
            return offset;
        }
        state.c = gy0.B(data, offset, length);
        return offset + length;
    }

    /**
     * The leading varint gives the byte length of the run, and values are read until that length
     * is used up. Length 3 with 01 96 01 adds 1 and 150 and ends exactly at limit.
     */
    public static int readPackedVarint32(
            final byte[] data, int offset, final rz0<?> field, dy0 state)
            throws IOException {
        final nz0 array = (nz0) field;
        int bytesCnt = 0;

        offset = readVarint32(data, offset, state);
        bytesCnt += state.a;
        final int limit = offset + bytesCnt;

        while (offset < limit) {
            offset = readVarint32(data, offset, state);
            array.d(state.a);
        }

        // A final varint that runs past the declared length leaves offset beyond limit and throws.
        if (offset != limit) {
            throw sz0.m();
        }
        return offset;
    }

    /**
     * Reads repeated values that each carry their own tag, starting with the value after a tag the
     * caller has already read. With tag 8 and bytes 01 08 02 10, it adds 1 and 2, then stops at
     * the 0x10 tag.
     */
    public static int readRepeatedField(
            final int tag,
            final byte[] data,
            int offset,
            final int limit,
            final rz0<?> field,
            dy0 state) {
        final nz0 array = (nz0) field;
        offset = readVarint32(data, offset, state);
        while (true) {

            array.d(state.a);

            if (offset >= limit) {
                return offset;
            }
            // The offset before the peeked tag is kept, so a tag for another field can be returned
            // unread to the caller.
            final int tmpOffset = offset;

            // stop before the next tag if it belongs to another field
            offset = readVarint32(data, offset, state);
            if (tag != state.a) {
                return tmpOffset;
            }

            offset = readVarint32(data, offset, state);
        }
    }

    /**
     * Like skipField, but each decoded value is passed to unknownFields together with its tag.
     */
    public static int readFieldInto(
            final int tag,
            final byte[] buffer,
            int offset,
            final int limit,
            final f21 unknownFields,
            dy0 state)
            throws IOException {
        if (tag >>> 3 == 0) {
            throw sz0.p();
        }
        // low three bits of the tag hold the wire type
        switch (tag & 7) {
            case 0: // varint
                offset = readVarint64(buffer, offset, state);
                unknownFields.i(tag, state.b);
                return offset;
            case 1: // fixed 64-bit
                unknownFields.i(tag, readFixed64(buffer, offset));
                return offset + 8;
            case 2: // length-delimited
                offset = readVarint32(buffer, offset, state);
                final int length = state.a;
                // An empty length-delimited value uses gy0.b rather than building a zero-length
                // one.
                unknownFields.i(tag, length == 0
                                ? gy0.b
                                : gy0.B(buffer, offset, length));
                return offset + length;
            case 3: // start group
                {
                    // The group's inner fields go into a fresh f21, which is then passed to the
                    // outer one under the start tag.
                    final f21 subBuilder = f21.g();
                    // same field number, wire type "end group"
                    final int endtag = (tag & ~7) | 4;
                    int lastTag = 0;

                    while (offset < limit) {
                        offset = readVarint32(buffer, offset, state);
                        lastTag = state.a;
                        if (lastTag == endtag) {
                            break;
                        }
                        offset = readFieldInto(
                                        lastTag, buffer, offset, limit, subBuilder, state);
                    }
                    // The same limit and end-tag checks as in skipField apply, and the collected
                    // fields are handed over only after they pass.
                    if (offset > limit || lastTag != endtag) {
                        throw sz0.s();
                    }

                    unknownFields.i(tag, subBuilder);
                    return offset;
                }
            case 4: // end group
                throw sz0.p();
            case 5: // fixed 32-bit
                unknownFields.i(tag, readFixed32(buffer, offset));
                return offset + 4;
            default:
                throw sz0.p();
        }
    }
}
