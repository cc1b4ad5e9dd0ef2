/* Plain stand-in for the larger app's circle page at the intent route qingyuan://forum/subject (see standin.StandInActivity). */
package standin.routes;

import standin.StandInActivity;

public class SubjectRoute extends StandInActivity {
}
