package ezee.abhinav.AllBeans;

/**
 * One row of the "UpdateReg_EmailIDResult" answer; no caller reads its fields.
 */
public class UpdateEmailId {
}
