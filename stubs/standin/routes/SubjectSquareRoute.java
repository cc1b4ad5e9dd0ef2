/* Plain stand-in for the larger app's screen at the intent route are_router_subject_square (see standin.StandInActivity). */
package standin.routes;

import standin.StandInActivity;

public class SubjectSquareRoute extends StandInActivity {
}
