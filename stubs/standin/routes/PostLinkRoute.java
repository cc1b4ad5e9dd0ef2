/* Plain stand-in for the larger app's screen at the intent route are_router_post_link_forum (see standin.StandInActivity). */
package standin.routes;

import standin.StandInActivity;

public class PostLinkRoute extends StandInActivity {
}
