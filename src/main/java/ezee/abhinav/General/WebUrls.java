package ezee.abhinav.General;

/**
 * Addresses of the JSON web service methods called with Volley and CommonAsync. A GET address ends
 * where the caller appends its first value; a POST address names the method and its data.
 */
public class WebUrls {

    private static final String SERVICE = "http://json.service.example/WeltaVioService.svc/";

    // Downloads
    public static final String URL_DOWNLOAD_UDISE_DETAILS = SERVICE + "DownloadInstituteDetailsNew?MobileNo=";
    public static final String URL_DOWNLOAD_SEARCH_INSTITUTE = SERVICE + "DownloadInstituteDetailsNew1?IHMobileNo=";
    public static final String URL_DOWNLOAD_THEORY = SERVICE + "DownloadTeacherNumberDetails2?MobileNo=";
    public static final String URL_DOWNLOAD_THEORY2 = SERVICE + "DownloadTeacherNumberDetails3?MobileNo=";
    public static final String URL_DOWNLOAD_THEORY_MARKS = SERVICE + "DownloadTheorymarks?FileCode=";
    public static final String URL_DOWNLOAD_NEW_COMING = SERVICE + "DownloadNewComingDetails?";
    public static final String URL_DOWNLOAD_PARENT_DATA = SERVICE + "DownloadChildMobile?MobileNo=";
    public static final String URL_DOWNLOAD_TRUSTEE_DETAILS = SERVICE + "DownloadTrusteesDetails?Id=";
    public static final String URL_DOWNLOAD_USAGE_STAT = SERVICE + "DownloadUsageStatisticse?IMEI=";

    // Relative to the video host the caller puts in front
    public static final String URL_DOWNLOAD_CLASS_WISE_VIDEO = "WeltaVioService.svc/DownloadVideoStriming3?";
    public static final String URL_DOWNLOAD_CLASS_SUBJECT_WISE_VIDEO = "WeltaVioService.svc/DownloadVideoStrimingNew3?";

    // Uploads (body: JSON array of rows)
    public static final String URL_UPLOAD_MARKS_DETAILS = SERVICE + "UploadTheorymarks/TheorymarksData";
    public static final String URL_UPLOAD_LAST_USED_DETAILS = SERVICE + "UploadLastUsedDetails/LastUsedDetailsData";
    public static final String URL_UPLOAD_USAGE_STAT = SERVICE + "UploadUsageStatisticseDetails/UsageStatisticseData";
    public static final String URL_UPLOAD_PARENT_DATA = SERVICE + "UploadParentDetails/ParentDetailsData";
    public static final String URL_UPLOAD_TRUSTEE_DETAILS = SERVICE + "UploadTrusteesDetails/TrusteesDetailsData";
    public static final String URL_UPLOAD_THEORY_DETAILS = SERVICE + "UploadAnswerPath3/AnswerPathData";
}
