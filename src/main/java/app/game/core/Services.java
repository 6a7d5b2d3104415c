package app.game.core;

import app.crossword.App;

/**
 * Another name for the App facade: Services.assets is App.assets.
 */
public class Services extends App {
}
