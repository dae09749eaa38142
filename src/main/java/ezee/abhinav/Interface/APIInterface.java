package ezee.abhinav.Interface;

import com.google.gson.JsonArray;

import ezee.abhinav.AllBeans.CreateEvent_Upload;
import ezee.abhinav.AllBeans.DateValidityServer;
import ezee.abhinav.AllBeans.DeleteStudentEventNewResult;
import ezee.abhinav.AllBeans.DownloadAttendance;
import ezee.abhinav.AllBeans.DownloadEventAttaindeceResult;
import ezee.abhinav.AllBeans.DownloadEventcount;
import ezee.abhinav.AllBeans.DownloadGiveChapterANDTopicNamesResult;
import ezee.abhinav.AllBeans.DownloadQRCodeDikshaResult;
import ezee.abhinav.AllBeans.DownloadQuestionResultBean;
import ezee.abhinav.AllBeans.DownloadRechargeWalletImageResult;
import ezee.abhinav.AllBeans.DownloadRegistrationcount;
import ezee.abhinav.AllBeans.DownloadResultReportNewResultItem;
import ezee.abhinav.AllBeans.DownloadStaffMembers;
import ezee.abhinav.AllBeans.DownloadStrenghtcount;
import ezee.abhinav.AllBeans.DownloadSubjectCountResult;
import ezee.abhinav.AllBeans.DownloadTeacherFeedbackCount;
import ezee.abhinav.AllBeans.DownloadTestDefinitionDataResult;
import ezee.abhinav.AllBeans.DownloadUploadSubject;
import ezee.abhinav.AllBeans.DownloadUserProfile;
import ezee.abhinav.AllBeans.GetEventCountResult;
import ezee.abhinav.AllBeans.GetNotesDetailsToParentResult;
import ezee.abhinav.AllBeans.GrpChatMsgg;
import ezee.abhinav.AllBeans.MCQQuesTestDetailsBeans;
import ezee.abhinav.AllBeans.NewsAndTestimonial;
import ezee.abhinav.AllBeans.RegistrationDataResult;
import ezee.abhinav.AllBeans.SharedContactUploadDownload;
import ezee.abhinav.AllBeans.SubSubjectDownloadBean;
import ezee.abhinav.AllBeans.TheoryQuestionAnswers;
import ezee.abhinav.AllBeans.TheoryQuestionAnswersImages;
import ezee.abhinav.AllBeans.UpdateInstituteImageResult;
import ezee.abhinav.AllBeans.UpdateRegUdiseCodeResult;
import ezee.abhinav.AllBeans.UploadBatchPurchasedResult;
import ezee.abhinav.AllBeans.UploadBatchRateResult;
import ezee.abhinav.AllBeans.UploadDownloadBrowsing;
import ezee.abhinav.AllBeans.UploadDownloadCourseRate;
import ezee.abhinav.AllBeans.UploadDownloadDiscountDeductionResult;
import ezee.abhinav.AllBeans.UploadDownloadGroupImages;
import ezee.abhinav.AllBeans.UploadDownloadProfileAnswer;
import ezee.abhinav.AllBeans.UploadDownloadProfileQuestions;
import ezee.abhinav.AllBeans.UploadDownloadPurchaseCourse;
import ezee.abhinav.AllBeans.UploadDownloadRechargeWallet;
import ezee.abhinav.AllBeans.UploadDownloadStudentEvents;
import ezee.abhinav.AllBeans.UploadDownloadTracking;
import ezee.abhinav.AllBeans.UploadDownloadVideoReport;
import ezee.abhinav.AllBeans.UploadFeedbackDetailsResult;
import ezee.abhinav.AllBeans.UploadFeedbackTeacher;
import ezee.abhinav.AllBeans.UploadStaffMember;
import ezee.abhinav.AllBeans.UploadVideoSubscribeLikeResultBean;
import ezee.abhinav.AllBeans.UploadVideoViewPresentyResult;
import ezee.abhinav.AllBeans.UploadVideoviewersNewResult;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The JSON web service called through Retrofit (see APIClient). Each method answers
 * {"<Method>Result":[...]}; an upload posts its rows as a JSON array.
 */
public interface APIInterface {

    @GET("DeleteStudentEvent")
    Call<UploadDownloadStudentEvents> deleteStudentEventCalenderResult(@Query("ServerId") String serverId);

    @POST("DeleteStudentEventNew/DeleteStudentEventData")
    Call<DeleteStudentEventNewResult> deleteStudents(@Body JsonArray body);

    @GET("DownloadTrusteesEventCount")
    Call<DownloadAttendance> downloadAttendancenReport(@Query("MobileNo") String mobileNo, @Query("Date") String date, @Query("Day") String day);

    @GET("DownloadTrusteesEventSubjectCount")
    Call<DownloadAttendance> downloadAttendancenReport(@Query("MobileNo") String mobileNo, @Query("Date") String date, @Query("Day") String day, @Query("ClassId") String classId, @Query("SubjectId") String subjectId);

    @GET("DownloadTrusteesEventDateWiseCount")
    Call<DownloadAttendance> downloadAttendancenReport2(@Query("MobileNo") String mobileNo, @Query("FromDate") String fromDate, @Query("ToDate") String toDate, @Query("ClassId") String classId, @Query("SubjectId") String subjectId);

    @GET("DownloadBatchPurchase")
    Call<UploadBatchPurchasedResult> downloadBatchPurchase(@Query("BatchId") String batchId);

    @GET("DownloadBatchRate")
    Call<UploadBatchRateResult> downloadBatchRate(@Query("CourseId") String courseId);

    @GET("DownloadBrowserHistory")
    Call<UploadDownloadBrowsing> downloadBroswerHissstory(@Query("CreatedBy") String createdBy);

    @GET("DownloadtheoryQuestion")
    Call<TheoryQuestionAnswers> downloadChapterWiseTheoryQuestion(@Query("ClassId") String classId, @Query("SubjectId") String subjectId, @Query("ChapterId") String chapterId);

    @GET("DownloadCourseRateClassWise")
    Call<UploadDownloadCourseRate> downloadCourse(@Query("ClassId") String classId, @Query("SubjectId") String subjectId);

    @GET("DownloadCourseRate")
    Call<UploadDownloadCourseRate> downloadCourseRate(@Query("CreatedBy") String createdBy);

    @GET("DownloadTrusteesCountNew")
    Call<DownloadEventcount> downloadDateCount(@Query("MobileNo") String mobileNo);

    @GET("DownloadTrusteesCount")
    Call<DownloadEventcount> downloadDateCount(@Query("MobileNo") String mobileNo, @Query("FromDate") String fromDate, @Query("ToDate") String toDate);

    @GET("DownloadTrusteesDatewiseCount")
    Call<DownloadEventcount> downloadDateCount(@Query("MobileNo") String mobileNo, @Query("FromDate") String fromDate, @Query("ToDate") String toDate, @Query("ClassId") String classId, @Query("CourseId") String courseId);

    @GET("DownloadUsageStatisticseDate")
    Call<DateValidityServer> downloadDateValidity(@Query("MobileNo") String mobileNo);

    @GET("DowmloadDiscountDeduction")
    Call<UploadDownloadDiscountDeductionResult> downloadDiscountDeduction(@Query("MobileNo") String mobileNo);

    @GET("DownloadEventAttaindece")
    Call<DownloadEventAttaindeceResult> downloadEventAttendance(@Query("EventId") String eventId);

    @GET("GetEventCount")
    Call<GetEventCountResult> downloadEventAttendanceCount(@Query("EventId") String eventId);

    @GET("DownloadEventCalenderNew1")
    Call<CreateEvent_Upload> downloadEventCalenderResult(@Query("UdiseCode") String udiseCode, @Query("ClassId") String classId, @Query("Date") String date, @Query("Section") String section, @Query("Day") String day);

    @GET("DownloadEventCalenderNew")
    Call<CreateEvent_Upload> downloadEventCalenderResult1(@Query("UdiseCode") String udiseCode, @Query("ClassId") String classId, @Query("EventDate") String eventDate, @Query("MobileNo") String mobileNo);

    @GET("DownloadEventCalenderNew2")
    Call<CreateEvent_Upload> downloadEventCalenderResult2(@Query("UdiseCode") String udiseCode, @Query("TeacherMobNo") String teacherMobNo, @Query("Date") String date, @Query("Day") String day);

    @GET("DownloadEventCalenderNew4")
    Call<CreateEvent_Upload> downloadEventCalenderResult4(@Query("CourseId") String courseId, @Query("EventDate") String eventDate);

    @GET("DownloadTrusteesTeacherFeedbackDateWiseCount")
    Call<DownloadTeacherFeedbackCount> downloadFeedback(@Query("MobileNo") String mobileNo, @Query("FromDate") String fromDate, @Query("ToDate") String toDate, @Query("ClassId") String classId, @Query("SubjectId") String subjectId);

    @GET("DownloadGiveChapterANDTopicNames")
    Call<DownloadGiveChapterANDTopicNamesResult> downloadGiveChapterAndTopicNamesResultCall(@Query("GroupId") String groupId, @Query("ClassId") String classId, @Query("SubjectId") String subjectId);

    @GET("DownloadGiveChapterANDTopicNamesMediumWise")
    Call<DownloadGiveChapterANDTopicNamesResult> downloadGiveChapterAndTopicNamesResultCall(@Query("GroupId") String groupId, @Query("ClassId") String classId, @Query("SubjectId") String subjectId, @Query("Medium") String medium);

    @GET("DownloadGroupImage")
    Call<UploadDownloadGroupImages> downloadGroupImages(@Query("GroupId") String groupId);

    @GET("DownloadGroupChat")
    Call<GrpChatMsgg> downloadGrpChat(@Query("GroupId") String groupId, @Query("MaxId") String maxId);

    @GET("DownloadRechargeWalletImage")
    Call<DownloadRechargeWalletImageResult> downloadImages(@Query("MobileNo") String mobileNo);

    @GET("DownloadtheoryQuestionimage")
    Call<TheoryQuestionAnswersImages> downloadImagesOfChapterWiseTheoryQuestion(@Query("QuestionId") String questionId);

    @GET("DownloadMCQQuesTestDetails")
    Call<MCQQuesTestDetailsBeans> downloadMcqQuesTestDetailsBeansCall(@Query("FileCode") String fileCode);

    @GET("DownloadNewsDetails")
    Call<NewsAndTestimonial> downloadNewsDetailsResultCall(@Query("Type") String type, @Query("State") String state, @Query("District") String district, @Query("Taluka") String taluka, @Query("MaxId") String maxId);

    @GET("DownloadPurchased_Course")
    Call<UploadDownloadPurchaseCourse> downloadOwnPurchasedCourse(@Query("CourseId") String courseId);

    @GET("DownloadProfile_Answer")
    Call<UploadDownloadProfileAnswer> downloadProfileAnswers(@Query("MobileNo") String mobileNo);

    @GET("DownloadProfileAnswerDetailsNew")
    Call<DownloadUserProfile> downloadProfileAnswers(@Query("ClassId") String classId, @Query("SubjectId") String subjectId, @Query("ChapterId") String chapterId);

    @GET("DownloadProfile_Question")
    Call<UploadDownloadProfileQuestions> downloadProfileQuestions(@Query("MobileNo") String mobileNo);

    @GET("DownloadPurchased_Course1")
    Call<UploadDownloadPurchaseCourse> downloadPurchasedCourse(@Query("CourseId") String courseId);

    @GET("DownloadChapterTopic")
    Call<DownloadQRCodeDikshaResult> downloadQRCodeDiksha(@Query("BarCode") String barCode);

    @GET("DownloadQuestion")
    Call<DownloadQuestionResultBean> downloadQuestions(@Query("MobileNo") String mobileNo, @Query("QuestionsKey") String questionsKey);

    @GET("DownloadRechargeWallet")
    Call<UploadDownloadRechargeWallet> downloadRechargeWallet(@Query("MobileNo") String mobileNo, @Query("IMEI") String imei);

    @GET("DownloadRegistrationDetails")
    Call<RegistrationDataResult> downloadRegistrationDataResult(@Query("MobileNo") String mobileNo);

    @GET("DownloadRegistrationData")
    Call<RegistrationDataResult> downloadRegistrationDataResult(@Query("UdiseCode") String udiseCode, @Query("ExamId") String examId);

    @GET("DownloadRegistrationShareURL")
    Call<RegistrationDataResult> downloadRegistrationDataResult2(@Query("MobileNo") String mobileNo);

    @GET("DownloadWeltaVioRegistrationDetails")
    Call<RegistrationDataResult> downloadRegistrationDataResult2(@Query("UdiseCode") String udiseCode, @Query("RoleType") String roleType);

    @GET("DownloadTrusteesRegCount")
    Call<DownloadRegistrationcount> downloadRegistrationReport(@Query("MobileNo") String mobileNo, @Query("TeacherRole") String teacherRole);

    @GET("DownloadResultReportNew")
    Call<DownloadResultReportNewResultItem> downloadResultReportNew(@Query("StateId") int stateId, @Query("DistrictId") int districtId, @Query("UdiseCode") String udiseCode, @Query("FileCode") String fileCode, @Query("Type") int type);

    @GET("DownloadScoreResultData")
    Call<DownloadResultReportNewResultItem> DownloadScoreResultData(@Query("TestId") String testId);

    @GET("DownloadSharedContact")
    Call<SharedContactUploadDownload> downloadSharedContact(@Query("MobileNo") String mobileNo);

    @GET("DownloadTrusteesGenderCount")
    Call<DownloadStrenghtcount> downloadStreghtOfSchools(@Query("MobileNo") String mobileNo);

    @GET("DownloadStudentEvent")
    Call<UploadDownloadStudentEvents> downloadStudentEventCalenderResult(@Query("EventId") String eventId);

    @GET("DownloadTrusteesScoreCount")
    Call<DownloadTeacherFeedbackCount> downloadStudentPerformace(@Query("MobileNo") String mobileNo);

    @GET("DownloadTrusteesScoreDateCount")
    Call<DownloadTeacherFeedbackCount> downloadStudentPerformace(@Query("MobileNo") String mobileNo, @Query("FromDate") String fromDate, @Query("ToDate") String toDate);

    @GET("DownloadVideoCountNew")
    Call<UploadDownloadVideoReport> downloadStudentVideoReport(@Query("Category") String category, @Query("VideoId") String videoId, @Query("MobileNo") String mobileNo, @Query("Report") String report);

    @GET("DownloadClassWiseSubject")
    Call<DownloadUploadSubject> downloadSubjectd(@Query("ClassId") String classId);

    @GET("DownloadUdiseCodeSubjectCountNew")
    Call<DownloadSubjectCountResult> DownloadSubjectWiseCount(@Query("UdiseCode") String udiseCode, @Query("Date") String date, @Query("Day") String day, @Query("ClassId") String classId, @Query("Section") String section);

    @GET("DownloadSubSubjectDAta")
    Call<SubSubjectDownloadBean> downloadSubSubject(@Query("GroupCode") String groupCode);

    @GET("DownloadTrusteesTeacherFeedbackCount")
    Call<DownloadTeacherFeedbackCount> downloadTeacherFeedback(@Query("MobileNo") String mobileNo);

    @GET("DownloadTrusteesTeacherFeedbackDateCount")
    Call<DownloadTeacherFeedbackCount> downloadTeacherFeedback(@Query("MobileNo") String mobileNo, @Query("Date") String date);

    @GET("DownloadTestDefinitionData")
    Call<DownloadTestDefinitionDataResult> downloadTestDefinitionDataResultCall(@Query("StudentMobileNo") String studentMobileNo, @Query("GroupCode") String groupCode);

    @GET("DownloadTheoryPaperAttachement")
    Call<DownloadTestDefinitionDataResult> downloadTestDefinitionDataResultCall2(@Query("StudentMobileNo") String studentMobileNo, @Query("Dlevel2") String dlevel2, @Query("GroupCode") String groupCode, @Query("PDFAttach") String pdfAttach);

    @GET("DownloadGroupCustomTestQuestions")
    Call<MCQQuesTestDetailsBeans> downloadTestQuestions(@Query("TestId") String testId);

    @GET("DownloadtheoryQuestiontest")
    Call<ezee.abhinav.AllBeans.DownloadtheoryQuestionResult> downloadtheoryQuestionCall(@Query("FileCode") String fileCode);

    @GET("DownloadtheoryQuestion1")
    Call<ezee.abhinav.General.DownloadtheoryQuestionResult> downloadtheoryQuestionResultCall(@Query("FileCode") String fileCode);

    @GET("DownloadTrackingChild")
    Call<UploadDownloadTracking> downloadTracking(@Query("MobileNo") String mobileNo, @Query("IMEI") String imei);

    @GET("DownloadVideoViewNDSubscribeCount")
    Call<UploadVideoSubscribeLikeResultBean> downloadVideoLikesCount(@Query("VideoId") String videoId, @Query("MobileNo") String mobileNo);

    @GET("DownloadVideoViewer")
    Call<UploadVideoviewersNewResult> downloadVideoView(@Query("VideoId") String videoId);

    @GET("DownloadVideoViewerNew1")
    Call<UploadVideoviewersNewResult> downloadVideoView(@Query("VideoId") String videoId, @Query("MobileNo") String mobileNo);

    @GET("DownloadVideoViewerNew")
    Call<UploadVideoviewersNewResult> downloadVideoViewNew(@Query("VideoId") String videoId, @Query("UdiseCode") String udiseCode);

    @GET("GetNotesDetailsToParent")
    Call<GetNotesDetailsToParentResult> getNotesDetailsToParent(@Query("MobileNo") String mobileNo);

    @GET("DownloadStaffMember")
    Observable<DownloadStaffMembers> getStaffMEmbers(@Query("MobileNo") String mobileNo);

    @GET("DownloadStaffMemberUdiseCode")
    Observable<DownloadStaffMembers> getStaffMEmbers2(@Query("UdiseCode") String udiseCode);

    @POST("UploadStaffMemberNew/StaffMemberData")
    Observable<UploadStaffMember> postAddStaffMember(@Body JsonArray body);

    @POST("UploadUsageStatisticsDate/UsageStatisticsDateData")
    Call<DateValidityServer> postDateValidity(@Body JsonArray body);

    @POST("UploadDiscountDeduction/DiscountDeductionData")
    Call<UploadDownloadDiscountDeductionResult> postDiscountDeduction(@Body JsonArray body);

    @POST("UploadEventCalenderNew6/EventCalenderData")
    Call<CreateEvent_Upload> postEventCalender(@Body JsonArray body);

    @POST("UploadFeedbackDetails/FeedbackDetailsData")
    Call<UploadFeedbackDetailsResult> postFeedBack(@Body JsonArray body);

    @POST("UploadGroupImage/GroupImageData")
    Call<UploadDownloadGroupImages> postGroupImages(@Body JsonArray body);

    @POST("UploadGroupChat/GroupChatData")
    Call<GrpChatMsgg> postGrpMsg(@Body JsonArray body);

    @POST("UpdateInstituteImage/InstituteImageData")
    Call<UpdateInstituteImageResult> postImageBasedOnUdise(@Body JsonArray body);

    @POST("UploadProfile_Answer/ProfileAnswerData")
    Call<UploadDownloadProfileAnswer> postProfileAnswers(@Body JsonArray body);

    @POST("UploadProfile_Question/ProfileQuestionData")
    Call<UploadDownloadProfileQuestions> postProfileQuestions(@Body JsonArray body);

    @POST("UploadPurchased_CourseNew1/PurchasedCourseData")
    Call<UploadDownloadPurchaseCourse> postPurchasedCourse(@Body JsonArray body);

    @POST("UploadRechargeWalletNew4/RechargeWalletData")
    Call<UploadDownloadRechargeWallet> postRechargeWallet(@Body JsonArray body);

    @POST("UpdateReg_UdiseCode/RegUdiseCodeData")
    Call<UpdateRegUdiseCodeResult> postRegUdiseCode(@Body JsonArray body);

    @POST("UploadSharedContactNew/SharedContactData")
    Call<SharedContactUploadDownload> postSharedContact(@Body JsonArray body);

    @POST("UploadStudentEventNew1/StudentEventData")
    Call<UploadDownloadStudentEvents> postStudentEventCalender(@Body JsonArray body);

    @POST("UploadTeacherFeedback/TeacherFeedbackData")
    Call<UploadFeedbackTeacher> postTeacherFeedback(@Body JsonArray body);

    @POST("UploadVideoSubscribeLike/VideoSubscribeLikeData")
    Call<UploadVideoSubscribeLikeResultBean> postVideoLikes(@Body JsonArray body);

    @POST("UploadVideoViewPresenty/VideoViewPresentyData")
    Call<UploadVideoViewPresentyResult> postVideoViewPresenty(@Body JsonArray body);

    // Uploads of Services.UploadBatches, UploadBatchPurchased and UploadTrackingReport

    @POST("UploadCourseRateDetailsNew1/CourseRateData")
    Call<UploadDownloadCourseRate> postCourseRate(@Body JsonArray body);

    @POST("UploadBatchRateNew/BatchRateData")
    Call<UploadBatchRateResult> postBatchRate(@Body JsonArray body);

    @POST("UploadBatchPurchase/BatchPurchaseData")
    Call<UploadBatchPurchasedResult> postBatchPurchase(@Body JsonArray body);

    @POST("UploadTrackingChild/TrackingChildData")
    Call<UploadDownloadTracking> postTracking(@Body JsonArray body);
}
