/*
 * Protobuf message with seven fields, read from the wire by the parsing constructor and written
 * back by writeTo. Each field has a presence bit in bitField0, set when the field is parsed;
 * has-methods test those bits, while getters return the value or its default. The two string
 * fields hold either a String or a ByteString and switch form lazily on access. isInitialized and
 * getSerializedSize cache their results, and MessageProto supplies the descriptor and accessor
 * table used for reflection.
 */
package com.dorvaza.cyqz.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

public final class CyqzMessage extends
        GeneratedMessage implements CyqzMessageOrBuilder {
    private static final long serialVersionUID = 0L;

    public static com.google.protobuf.Parser<CyqzMessage> PARSER =
            new CyqzMessageParser();

    /**
     * Builder path: the superclass receives the builder, and the builder's unknown fields are
     * kept.
     */
    CyqzMessage(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Only used to create defaultInstance; the flag is ignored and fields are filled later by
     * initFields in the static block.
     */
    private CyqzMessage(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    @Override
    protected Message.Builder newBuilderForType(BuilderParent builderParent) {
        return newBuilder(builderParent);
    }

    /**
     * Reads fields until readTag returns 0 at end of input or parseUnknownField returns false on
     * an end-group tag. Each tag is field number times 8 plus wire type, so 8 is field 1 as a
     * varint and 34 is field 4 as length-delimited bytes. A field number seen twice overwrites the
     * earlier value.
     */
    CyqzMessage(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        initFields();
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Tags not listed here, including known field numbers sent with another
                        // wire type, are kept in unknownFields and written back out by writeTo.
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {
                        bitField0 |= 0x00000001;
                        version = input.readInt32();
                        break;
                    }
                    case 16: {
                        bitField0 |= 0x00000002;
                        businessType = input.readInt32();
                        break;
                    }
                    case 24: {
                        bitField0 |= 0x00000004;
                        messageType = input.readInt32();
                        break;
                    }
                    case 34: {
                        // String fields keep the raw bytes; UTF-8 decoding waits until getTo or
                        // getContent is called.
                        ByteString bs = input.readBytes();
                        bitField0 |= 0x00000008;
                        to = bs;
                        break;
                    }
                    case 40: {
                        bitField0 |= 0x00000010;
                        timestamp = input.readInt64();
                        break;
                    }
                    case 48: {
                        bitField0 |= 0x00000020;
                        length = input.readInt32();
                        break;
                    }
                    case 58: {
                        ByteString bs = input.readBytes();
                        bitField0 |= 0x00000040;
                        content = bs;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception so a caller can inspect what was
            // read.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Other I/O failures are rethrown as InvalidProtocolBufferException with the same
            // message.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so even a partial message has a built
            // unknown-field set.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    private final UnknownFieldSet unknownFields;

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Binds the shared accessor table to this class and its builder the first time it is needed;
     * reading MessageProto here runs its static descriptor setup.
     */
    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return MessageProto.fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        CyqzMessage.class, CyqzMessageBuilder.class);
    }

    public static CyqzMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public CyqzMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public com.google.protobuf.Parser<CyqzMessage> getParserForType() {
        return PARSER;
    }

    /**
     * Presence bits: 0x01 version, 0x02 businessType, 0x04 messageType, 0x08 to, 0x10 timestamp,
     * 0x20 length, 0x40 content.
     */
    int bitField0;

    int version;

    public boolean hasVersion() {
        return ((bitField0 & 0x00000001) == 0x00000001);
    }

    public int getVersion() {
        return version;
    }

    int businessType;

    public boolean hasBusinessType() {
        return ((bitField0 & 0x00000002) == 0x00000002);
    }

    public int getBusinessType() {
        return businessType;
    }

    int messageType;

    public boolean hasMessageType() {
        return ((bitField0 & 0x00000004) == 0x00000004);
    }

    public int getMessageType() {
        return messageType;
    }

    /**
     * Holds a String or a ByteString; getTo and getToBytes swap the stored form.
     */
    Object to;

    public boolean hasTo() {
        return ((bitField0 & 0x00000008) == 0x00000008);
    }

    /**
     * Decodes the stored bytes as UTF-8 and keeps the String only when the bytes are valid, so
     * invalid input stays as bytes and getToBytes still returns them unchanged.
     */
    public String getTo() {
        Object ref = to;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                to = s;
            }
            return s;
        }
    }

    /**
     * Encodes a stored String to UTF-8 and stores the ByteString, so later calls reuse it until
     * getTo switches the field back to a String.
     */
    public ByteString
    getToBytes() {
        Object ref = to;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            to = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    long timestamp;

    public boolean hasTimestamp() {
        return ((bitField0 & 0x00000010) == 0x00000010);
    }

    public long getTimestamp() {
        return timestamp;
    }

    int length;

    public boolean hasLength() {
        return ((bitField0 & 0x00000020) == 0x00000020);
    }

    public int getLength() {
        return length;
    }

    /**
     * Same String-or-ByteString scheme as to, handled by getContent and getContentBytes.
     */
    Object content;

    public boolean hasContent() {
        return ((bitField0 & 0x00000040) == 0x00000040);
    }

    public String getContent() {
        Object ref = content;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                content = s;
            }
            return s;
        }
    }

    public ByteString
    getContentBytes() {
        Object ref = content;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            content = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Defaults: zeros for numbers and empty strings for to and content; presence bits are not
     * touched.
     */
    private void initFields() {
        version = 0;
        businessType = 0;
        messageType = 0;
        to = "";
        timestamp = 0L;
        length = 0;
        content = "";
    }
    /**
     * -1 means not yet checked, 0 means false, 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * True only when all seven presence bits are set; a message parsed without a timestamp, for
     * example, returns false and caches 0. The default instance, with no bits set, reports false.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        if (!hasVersion()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasBusinessType()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasMessageType()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasTo()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasTimestamp()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasLength()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasContent()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Computes and caches the size first, then writes only fields whose presence bit is set, in
     * field-number order, followed by unknown fields. An absent field is skipped even if its value
     * is 0, while a present field equal to 0 is still written.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        getSerializedSize();
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, version);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            output.writeInt32(2, businessType);
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            output.writeInt32(3, messageType);
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
            output.writeBytes(4, getToBytes());
        }
        if (((bitField0 & 0x00000010) == 0x00000010)) {
            output.writeInt64(5, timestamp);
        }
        if (((bitField0 & 0x00000020) == 0x00000020)) {
            output.writeInt32(6, length);
        }
        if (((bitField0 & 0x00000040) == 0x00000040)) {
            output.writeBytes(7, getContentBytes());
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * -1 means not computed; the first call to getSerializedSize stores the total.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Sums tag bytes plus value bytes for each present field: version 1 alone gives
     * computeInt32Size(1, 1) = 2, one tag byte and one varint byte. A negative int32 takes 10
     * value bytes because it is sign-extended to 64 bits.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeInt32Size(1, version);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeInt32Size(2, businessType);
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeInt32Size(3, messageType);
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream
                    .computeBytesSize(4, getToBytes());
        }
        if (((bitField0 & 0x00000010) == 0x00000010)) {
            size += CodedOutputStream
                    .computeInt64Size(5, timestamp);
        }
        if (((bitField0 & 0x00000020) == 0x00000020)) {
            size += CodedOutputStream
                    .computeInt32Size(6, length);
        }
        if (((bitField0 & 0x00000040) == 0x00000040)) {
            size += CodedOutputStream
                    .computeBytesSize(7, getContentBytes());
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Defers to GeneratedMessage, which uses the protobuf wire form for Java serialization.
     */
    @Override
    protected Object writeReplace()
            throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Reads the whole stream through PARSER; a malformed stream raises
     * InvalidProtocolBufferException.
     */
    public static CyqzMessage parseFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static CyqzMessageBuilder newBuilder() {
        return CyqzMessageBuilder.create();
    }

    @Override
    public CyqzMessageBuilder newBuilderForType() {
        return newBuilder();
    }

    public static CyqzMessageBuilder newBuilder(CyqzMessage prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public CyqzMessageBuilder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Creates a builder linked to a parent builder; the protected newBuilderForType above calls
     * this.
     */
    protected CyqzMessageBuilder newBuilder(BuilderParent parent) {
        return new CyqzMessageBuilder(parent);
    }

    /**
     * Built with the no-init constructor; the static block below then fills defaults, so
     * getDefaultInstance returns zeros and empty strings with no presence bits set.
     */
    private final static CyqzMessage defaultInstance =
            new CyqzMessage(true);

    static {
        defaultInstance.initFields();
    }

}
