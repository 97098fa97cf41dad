package trailers;

/** A trailer whose playable link is looked up from its page (player.TrailerRequest). */
public interface TrailerSource {
}
