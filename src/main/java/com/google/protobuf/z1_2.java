/*
 * Marker interface that adds no members of its own and only extends t0_2.
 */
package com.google.protobuf;

public interface z1_2 extends t0_2 {
}
