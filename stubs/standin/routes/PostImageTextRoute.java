/* Plain stand-in for the larger app's screen at the intent route are_router_post_ImageText_forum (see standin.StandInActivity). */
package standin.routes;

import standin.StandInActivity;

public class PostImageTextRoute extends StandInActivity {
}
