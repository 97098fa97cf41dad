package app.favorites;

/**
 * Whether a title is in the signed-in user's online favourites: {"status": 1} or {"status": 0}.
 * The same answer as watchlist.WatchlistResponse, the name the favourite observers cast it to.
 */
public class FavoriteStatus extends watchlist.WatchlistResponse {
}
