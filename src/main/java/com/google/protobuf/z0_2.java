package com.google.protobuf;

/**
 * Interface to implement in order to create new instances of {@link GeneratedMessageLite} from
 * another object.
 */
public interface z0_2 {
  /**
   * Builds a message from the given object; the argument is untyped.
   */
  public GeneratedMessageLite a(Object layer);
}
