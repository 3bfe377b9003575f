/*
 * Builds the protobuf file descriptor for the message once, in the static initializer, and keeps
 * the message descriptor and the reflection accessor table that CyqzMessage uses.
 */
package com.dorvaza.cyqz.message;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;

/**
 * CYQZ消息的Protobuf描述
 */
public final class MessageProto {
  static Descriptors.FileDescriptor
      fileDescriptor;
  final static Descriptors.Descriptor
      cyqzMsgDescriptor;
  static GeneratedMessage.FieldAccessorTable fieldAccessorTable;

  static {
    String[] descriptorData = {
      "\n\rmessage.proto\"\205\001\n\007CYQZMsg\022\017\n\007version" +
      "\030\001 \002(\005\022\024\n\014businessType\030\002 \002(\005\022\023\n\013messag" +
      "eType\030\003 \002(\005\022\n\n\002to\030\004 \002(\t\022\021\n\ttimestamp\030\005 " +
      "\002(\003\022\016\n\006length\030\006 \002(\005\022\017\n\007content\030\007 \002(\tB\rB" +
      "\013CYQZMessage"
    };
    Descriptors.FileDescriptor.InternalDescriptorAssigner
        assigner = new DescriptorAssigner();
    // Parses the serialized descriptor with no dependency files; the assigner stores the result in
    // fileDescriptor during this call, so getDescriptor below is no longer null.
    Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        }, assigner);
    cyqzMsgDescriptor = getDescriptor().getMessageTypes().get(0);
    // Accessor names follow field-number order and are matched by reflection to get and has
    // methods when CyqzMessage binds the table.
    fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
        cyqzMsgDescriptor,
        new String[] { "Version", "BusinessType", "MessageType", "To", "Timestamp", "Length", "Content", });
  }

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return fileDescriptor;
  }
}
