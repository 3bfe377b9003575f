/*
 * Adds no methods to MessageOrBuilder; CyqzMessage implements it.
 */
package com.dorvaza.cyqz.message;

import com.google.protobuf.MessageOrBuilder;

public interface CyqzMessageOrBuilder
        extends MessageOrBuilder {
}
