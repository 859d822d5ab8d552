package app.player;

/**
 * Speed options; VideoPlayer.setSpeed maps S1X to 1.0 and S05X to 0.5.
 */
public enum PlaybackSpeed {
   S1X,
   S125X,
   S175X,
   S2X,
   S075X,
   S05X;

   private PlaybackSpeed() {
   }
}
