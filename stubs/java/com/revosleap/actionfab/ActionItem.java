// Stand-in for the ActionFab library (com.revosleap.actionfab), written for this project from its callers.
package com.revosleap.actionfab;

/** One item of an ActionFabLayout. */
public class ActionItem {
}
