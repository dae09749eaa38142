package com.ts.testset.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import ezee.abhinav.AllBeans.DownloadGiveChapterANDTopicNamesResult_;
import ezee.abhinav.AllBeans.ProfileBean;
import ezee.abhinav.AllBeans.Profile_Answer;
import ezee.abhinav.AllBeans.Subject;
import ezee.app.model.RegisterUser;
import ezee.app.model.TCATN;
import ezee.app.model.userInfo;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBAdapterRegistrationTest {

    private DBAdapter db;

    @Before
    public void setUp() {
        db = new DBAdapter(RuntimeEnvironment.getApplication());
        db.open();
    }

    @After
    public void tearDown() {
        db.close();
    }

    private static RegisterUser user(String mobile, String first) {
        RegisterUser user = new RegisterUser();
        user.setUserMobileNo(mobile);
        user.setFirstName(first);
        user.setEmailId("a@b.example");
        user.setExamGroup("257");
        return user;
    }

    @Test
    public void registrationAndOtpFlag() {
        assertFalse(db.checkAppRegistration());
        assertNull(db.getRegistration());

        assertTrue(db.insertRegistration(user("9000000001", "Asha")) > 0);
        // a new, reopened adapter sees the stored registration; the OTP is not verified yet
        db.close();
        DBAdapter other = new DBAdapter(RuntimeEnvironment.getApplication());
        assertTrue(other.checkAppRegistration());
        assertTrue(other.isRegister());
        assertFalse(other.isOTPVerified());

        assertEquals(1, other.updateOTPStatus());
        assertTrue(other.isOTPVerified());
        assertEquals("9000000001", other.getRegistredMobile());
        assertEquals("Asha", other.getRegistration().getFirstName());

        // an update keeps the fields the user does not carry
        RegisterUser edit = new RegisterUser();
        edit.setFirstName("Asha R");
        assertEquals(1, other.updateRegistration(edit));
        assertEquals("Asha R", other.getFirstNameReg());
        assertEquals("a@b.example", other.getMailReg());

        // switching the active test writes all of its fields, a null exam name too
        RegisterUser test = new RegisterUser();
        test.setExamGroup("96");
        test.setExamId("12");
        test.setClasName("5");
        other.updateRegistrationTestList(test);
        assertEquals("96", other.getGroupIdReg());
        assertEquals("12", other.getExamIdReg());
        assertEquals("", other.getExamNameReg());
        // no stream stored: the stream id is 0
        assertEquals(0, other.getStreamIdReg());
    }

    @Test
    public void activeTestGivesMobileAndMedium() {
        assertEquals(0, db.getActiveMobileNo());
        db.getDb().execSQL("insert into Test (exam_id, mobile_no, status, medium) values ('12', '9000000009', '1', 'Marathi')");
        db.getDb().execSQL("insert into Test (exam_id, mobile_no, status, medium) values ('13', '9000000001', '0', 'English')");
        assertEquals(9000000001L, db.getActiveMobileNo());
        assertEquals("English", db.getMedium());
    }

    @Test
    public void examGroupsAreSeededOnce() {
        long id = db.insertExamGroup("257", "8813", "Teacher Course", "1", "0", "English", "15");
        assertEquals(id, db.insertExamGroup("257", "8813", "Teachers Course", "1", "0", "English", "15"));
        db.insertExamGroup("257", "8814", "Teacher Course", "2", "0", "English", "16");
        assertEquals(Arrays.asList("15", "16"), db.getClassList());
        assertEquals("15", db.getClassIdExamID("257", "8813"));
        assertEquals("0", db.getClassIdExamID("96", "8813"));

        db.insertRegistration(user("9000000001", "Asha"));
        assertEquals("Teachers Course", db.getGroupNameReg());
    }

    @Test
    public void dynamicExamsKeepOrderAndAreNotDuplicated() {
        db.insertDynamicExamType("12", "Exam A", "257", "1");
        db.insertDynamicExamType("5", "Exam B", "257", "1");
        db.insertDynamicExamType("12", "Exam A2", "257", "1");
        assertEquals(Arrays.asList("12", "5"), db.getDynamicExam());
        assertEquals(Arrays.asList("Exam A2", "Exam B"), db.getDynamicExamNameList());
    }

    @Test
    public void profileAnswersAndDetails() {
        Profile_Answer answer = new Profile_Answer();
        answer.setQuestion_id("3");
        answer.setCreated_by("9000000001");
        answer.setAnswer("Asha");
        answer.setStatus("0");
        db.saveProfileAnswer2(new ArrayList<>(Arrays.asList(answer)));
        answer.setAnswer("Asha R");
        db.saveProfileAnswer2(new ArrayList<>(Arrays.asList(answer)));
        assertEquals("Asha R", db.getProfile_Answer("3", "9000000001").getAnswer());
        assertNull(db.getProfile_Answer("1", "9000000001"));

        // the unsent answer is uploaded, then marked with its server id
        ArrayList<Profile_Answer> unsent = db.getUnProfile_Answer();
        assertEquals(1, unsent.size());
        db.updateProfile_Answer(unsent.get(0).getLocalId(), "77");
        assertEquals(0, db.getUnProfile_Answer().size());

        assertNull(db.getProfilePicFor("9000000001"));
        ProfileBean profile = new ProfileBean();
        profile.setPrimary_mobile("9000000001");
        profile.setProfile_pic("");
        profile.setFname("Asha");
        long local = db.saveOrUpdateProfileDetails(new ArrayList<>(Arrays.asList(profile)));
        profile.setFname("Asha R");
        assertEquals(local, db.saveOrUpdateProfileDetails(new ArrayList<>(Arrays.asList(profile))));
        assertEquals("Asha R", db.getProfileDetailsFor("9000000001").getFname());
        assertEquals("", db.getProfilePicFor("9000000001"));
        assertEquals(1, db.updateProfileDetailsServerId(String.valueOf(local), "501"));
        assertEquals("501", db.getProfileDetailsFor("9000000001").getServer_id());
    }

    @Test
    public void subjectsFilterByRequestedMediumAndVisibility() {
        ArrayList<Subject> subjects = new ArrayList<>();
        subjects.add(new Subject(0, 1, "Maths", "SSC", 5, 101, "", 2, "", 0, 1, 0, "Semi", "135", "English"));
        subjects.add(new Subject(0, 2, "Hidden", "SSC", 5, 102, "", 1, "", 0, 0, 0, "Semi", "135", "English"));
        db.insertSubjects(subjects);
        db.insertSubjects(subjects);

        assertTrue(db.hasSubject(5, 0, "135", "English"));
        assertFalse(db.hasSubject(5, 0, "135", "Marathi"));
        ArrayList<Subject> visible = db.getSubjectsOnlyVisible(5, 0, "135", "English");
        assertEquals(1, visible.size());
        assertEquals(101, visible.get(0).getServer_id());
        assertEquals(2, db.getSubjects(5).size());
        assertEquals("1", db.getSubjectIDFromSubjectServerId("101"));
        assertEquals("", db.getSubjectName("9", "5"));
    }

    @Test
    public void chaptersUpdateBySnoAndFilterByMedium() {
        TCATN chapter = new TCATN();
        chapter.setSNOID("s1");
        chapter.setGROUPOFEXAMID("135");
        chapter.setCLASSID("5");
        chapter.setSUBJECTID("1");
        chapter.setMEDIUM("English");
        chapter.setCHAPTERID("c1");
        chapter.setCHAPTERNAME("Numbers");
        db.insertChapter(chapter);
        chapter.setCHAPTERNAME("Natural Numbers");
        db.updateChapter(chapter);

        // a downloaded chapter with a stored SnoID replaces it
        DownloadGiveChapterANDTopicNamesResult_ downloaded = new DownloadGiveChapterANDTopicNamesResult_();
        downloaded.setSnoId("s1");
        downloaded.setGroupofExamId("135");
        downloaded.setClassId("5");
        downloaded.setSubjectId("1");
        downloaded.setMedium("English");
        downloaded.setChapterId("c1");
        downloaded.setChapterName("Whole Numbers");
        db.insertupdateChapter(Arrays.asList(downloaded));

        assertEquals(Arrays.asList("s1"), db.getAllChapterSNo());
        assertTrue(db.isChapterAvailable("135", "5", "1"));
        assertFalse(db.isChapterAvailable("135", "5", "1", "Marathi"));
        Cursor cursor = db.getChapter("135", "5", "1", "English");
        assertTrue(cursor.moveToFirst());
        assertEquals("Whole Numbers", cursor.getString(cursor.getColumnIndex("chaptername")));
        assertEquals("c1", cursor.getString(cursor.getColumnIndex("chapterid")));
        cursor.close();
    }

    @Test
    public void socialWelfareLoginNeedsNumberAndPassword() {
        userInfo info = new userInfo();
        info.setUserNo("u1");
        info.setUserName("Ravi");
        info.setPassword("pw");
        db.insertUser(info, "9111111111");
        assertTrue(db.checkUser("u1", "pw") > 0);
        assertEquals(0, db.checkUser("u1", "bad"));
        assertEquals("Ravi", db.getSocialUserName("u1"));
        Cursor cursor = db.getSocialDetails("u1");
        assertTrue(cursor.moveToFirst());
        assertEquals("9111111111", cursor.getString(cursor.getColumnIndex("class_teacher_no")));
        cursor.close();
    }
}
