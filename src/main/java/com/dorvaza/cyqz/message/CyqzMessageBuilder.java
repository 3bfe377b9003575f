/*
 * Accumulates the seven fields of a CyqzMessage and copies them into a new message in
 * buildPartial. Each setter marks its field with a bit in bitField0 (version 0x01 through content
 * 0x40), each has method tests that bit, and mergeFrom copies only the fields that are set on its
 * source. build throws unless all seven bits are set. The two strings may be held as String or
 * ByteString, and their getters decode a ByteString as UTF-8.
 */
package com.dorvaza.cyqz.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Message;

import java.io.IOException;

/**
 * Builder of CyqzMessage: one setter, getter, has and clear per field, which protobuf's field accessors
 * find by reflection. The message has no nested messages, so the builder parent is not kept.
 */
public final class CyqzMessageBuilder extends GeneratedMessage.Builder<CyqzMessageBuilder>
        implements CyqzMessageOrBuilder {

    /**
     * One bit per field, in field order. The value 0x7f means all seven fields are set.
     */
    private int bitField0;
    private int version;
    private int businessType;
    private int messageType;
    private Object to = "";
    private long timestamp;
    private int length;
    private Object content = "";

    /**
     * The parent argument is ignored, so no parent builder is ever notified.
     */
    CyqzMessageBuilder(Object parent) {
        super();
    }

    static CyqzMessageBuilder create() {
        return new CyqzMessageBuilder(null);
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Protobuf's reflective field access reads this table, which is initialized on first use
        // for this message and builder pair.
        return MessageProto.fieldAccessorTable
                .ensureFieldAccessorsInitialized(CyqzMessage.class, CyqzMessageBuilder.class);
    }

    @Override
    public CyqzMessage getDefaultInstanceForType() {
        return CyqzMessage.getDefaultInstance();
    }

    @Override
    public CyqzMessage build() {
        CyqzMessage result = buildPartial();
        // For example, if content was never set, bitField0 is 0x3f rather than 0x7f and an
        // exception is thrown.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public CyqzMessage buildPartial() {
        CyqzMessage result = new CyqzMessage(this);
        // The presence bits travel with the values, so the built message knows which fields were
        // set.
        result.bitField0 = bitField0;
        result.version = version;
        result.businessType = businessType;
        result.messageType = messageType;
        result.to = to;
        result.timestamp = timestamp;
        result.length = length;
        result.content = content;
        onBuilt();
        return result;
    }

    @Override
    public CyqzMessageBuilder clear() {
        super.clear();
        bitField0 = 0;
        // Values and bits are both reset, so build throws again until all seven fields have been
        // set.
        version = businessType = messageType = length = 0;
        timestamp = 0L;
        to = content = "";
        return this;
    }

    @Override
    public CyqzMessageBuilder mergeFrom(Message other) {
        if (other instanceof CyqzMessage) {
            // A CyqzMessage goes field by field; any other message type falls back to protobuf's
            // generic reflective merge.
            return mergeFrom((CyqzMessage) other);
        }
        super.mergeFrom(other);
        return this;
    }

    public CyqzMessageBuilder mergeFrom(CyqzMessage other) {
        // The shared default instance has no fields set, so merging it would change nothing.
        if (other == CyqzMessage.getDefaultInstance()) {
            return this;
        }
        // Unset fields on other keep this builder's values. For example, a builder with version 2
        // merged with a message holding only length 5 ends with version 2 and length 5.
        if (other.hasVersion()) setVersion(other.getVersion());
        if (other.hasBusinessType()) setBusinessType(other.getBusinessType());
        if (other.hasMessageType()) setMessageType(other.getMessageType());
        if (other.hasTo()) setTo(other.getTo());
        if (other.hasTimestamp()) setTimestamp(other.getTimestamp());
        if (other.hasLength()) setLength(other.getLength());
        if (other.hasContent()) setContent(other.getContent());
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public CyqzMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        CyqzMessage parsed = null;
        try {
            // The partial parse does not require all seven fields, so missing fields surface only
            // later, in build.
            parsed = CyqzMessage.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // On malformed input, whatever was read before the error is merged in the finally
            // block, and then the exception reaches the caller.
            parsed = (CyqzMessage) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsed != null) {
                mergeFrom(parsed);
            }
        }
        return this;
    }

    @Override
    public boolean isInitialized() {
        // All seven fields are required; a value set to 0 or "" still counts, because only the
        // bits are checked.
        return bitField0 == 0x7f;
    }

    public boolean hasVersion() { return (bitField0 & 0x01) != 0; }
    public int getVersion() { return version; }
    public CyqzMessageBuilder setVersion(int value) { bitField0 |= 0x01; version = value; onChanged(); return this; }
    public CyqzMessageBuilder clearVersion() { bitField0 &= ~0x01; version = 0; onChanged(); return this; }

    public boolean hasBusinessType() { return (bitField0 & 0x02) != 0; }
    public int getBusinessType() { return businessType; }
    public CyqzMessageBuilder setBusinessType(int value) { bitField0 |= 0x02; businessType = value; onChanged(); return this; }
    public CyqzMessageBuilder clearBusinessType() { bitField0 &= ~0x02; businessType = 0; onChanged(); return this; }

    public boolean hasMessageType() { return (bitField0 & 0x04) != 0; }
    public int getMessageType() { return messageType; }
    public CyqzMessageBuilder setMessageType(int value) { bitField0 |= 0x04; messageType = value; onChanged(); return this; }
    public CyqzMessageBuilder clearMessageType() { bitField0 &= ~0x04; messageType = 0; onChanged(); return this; }

    public boolean hasTo() { return (bitField0 & 0x08) != 0; }
    /**
     * A ByteString here is decoded again on every call, not cached.
     */
    public String getTo() { return to instanceof String ? (String) to : ((ByteString) to).toStringUtf8(); }
    public CyqzMessageBuilder setTo(String value) { bitField0 |= 0x08; to = value; onChanged(); return this; }
    public CyqzMessageBuilder clearTo() { bitField0 &= ~0x08; to = ""; onChanged(); return this; }

    public boolean hasTimestamp() { return (bitField0 & 0x10) != 0; }
    public long getTimestamp() { return timestamp; }
    public CyqzMessageBuilder setTimestamp(long value) { bitField0 |= 0x10; timestamp = value; onChanged(); return this; }
    public CyqzMessageBuilder clearTimestamp() { bitField0 &= ~0x10; timestamp = 0L; onChanged(); return this; }

    public boolean hasLength() { return (bitField0 & 0x20) != 0; }
    public int getLength() { return length; }
    public CyqzMessageBuilder setLength(int value) { bitField0 |= 0x20; length = value; onChanged(); return this; }
    public CyqzMessageBuilder clearLength() { bitField0 &= ~0x20; length = 0; onChanged(); return this; }

    public boolean hasContent() { return (bitField0 & 0x40) != 0; }
    public String getContent() { return content instanceof String ? (String) content : ((ByteString) content).toStringUtf8(); }
    public CyqzMessageBuilder setContent(String value) { bitField0 |= 0x40; content = value; onChanged(); return this; }
    public CyqzMessageBuilder clearContent() { bitField0 &= ~0x40; content = ""; onChanged(); return this; }
}
