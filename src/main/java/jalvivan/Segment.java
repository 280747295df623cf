package jalvivan;

final class Segment {

    /**
     * the start of the segment
     */
    int start = 0;
    /**
     * the end of the segment
     */
    int end = 0;
    byte kind = 0;

    /**
     * Neither constructor keeps the splitter argument. A segment holds only start, end and kind.
     */
    public Segment(final MessageSplitter sdp) {
    }

    public Segment(final MessageSplitter sdp,
            final int start,
            final int end,
            final byte kind) {
        this.start = start;
        this.end = end;
        this.kind = kind;
    }
}
