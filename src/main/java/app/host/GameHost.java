package app.host;

/**
 * The screen that shows the overlay between levels, whose buttons act on it.
 */
public interface GameHost {
}
