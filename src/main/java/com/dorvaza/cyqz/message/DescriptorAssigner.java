/*
 * Hook run while protobuf builds the file descriptor: it stores the result in
 * MessageProto.fileDescriptor and returns null, so no extensions get registered.
 */
package com.dorvaza.cyqz.message;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;

final class DescriptorAssigner implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
    @Override
    public ExtensionRegistry assignDescriptors(
        Descriptors.FileDescriptor root) {
      MessageProto.fileDescriptor = root;
      return null;
    }
  }
