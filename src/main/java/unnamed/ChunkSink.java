package unnamed;

/**
 * Receives a content as it is read, chunk by chunk.
 */
public interface ChunkSink {
    void chunk(String chunk);

    /**
     * Called in place of chunk for the final chunk of a content.
     */
    void lastChunk(String chunk);
}
