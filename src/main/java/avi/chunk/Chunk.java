package avi.chunk;

/**
 * One chunk of an AVI file, told apart by its four-character type code.
 */
public interface Chunk {
    int getType();
}
