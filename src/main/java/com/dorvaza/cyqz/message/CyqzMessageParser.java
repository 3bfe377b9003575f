/*
 * Reads a CyqzMessage by handing the stream and registry to the message's reading constructor.
 * parsePartialFrom skips the all-fields check, which AbstractParser's non-partial parse methods
 * add on top.
 */
package com.dorvaza.cyqz.message;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parses a CyqzMessage through its stream constructor.
 */
class CyqzMessageParser extends AbstractParser<CyqzMessage> {
    @Override
    public CyqzMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new CyqzMessage(input, extensionRegistry);
    }
}
