// Stand-in for the database host's transaction helper: the stand-in host keeps no transaction,
// so there is nothing to roll back.
package com.matrixone.apps.domain.util;

import matrix.db.Context;

public class ContextUtil {
    public static void abortTransaction(Context context) {
    }
}
