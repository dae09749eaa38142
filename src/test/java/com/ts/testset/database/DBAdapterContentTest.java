package com.ts.testset.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ezee.abhinav.AllBeans.CustomGroupBeen;
import ezee.abhinav.AllBeans.DownloadNewsDetailsResult;
import ezee.abhinav.AllBeans.FireBaseMessage;
import ezee.abhinav.AllBeans.GroupMembers;
import ezee.abhinav.AllBeans.HelpBean;
import ezee.abhinav.AllBeans.VideoNewBean;
import ezee.abhinav.AllBeans.VideoSubscribeLikeBean;

@RunWith(RobolectricTestRunner.class)
public class DBAdapterContentTest {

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

    private static FireBaseMessage message(String grpId, String serverId, String text) {
        FireBaseMessage m = new FireBaseMessage(serverId);
        m.setGroupid(grpId);
        m.setModeratedText(text);
        m.setUsermobileno("9000000001");
        return m;
    }

    private static List<String> texts(List<FireBaseMessage> messages) {
        List<String> texts = new ArrayList<>();
        for (FireBaseMessage m : messages) {
            texts.add(m.getModeratedText());
        }
        return texts;
    }

    @Test
    public void groupChat_listedInServerOrderPendingLastAndSyncedByServerId() {
        db.saveGroupCHat(Collections.singletonList(message("g1", null, "mine")), 0);
        db.saveGroupCHat(Arrays.asList(message("g1", "7", "seven"), message("g1", "5", "five"), message("g2", "6", "other")), 1);
        assertEquals(Arrays.asList("five", "seven", "mine"), texts(db.getGrpAllASSMSgs("g1")));

        List<FireBaseMessage> pending = db.getGrpAllAssMSgs();
        assertEquals(Collections.singletonList("mine"), texts(pending));
        db.updateChat(pending.get(0).getLocalId(), "9");
        assertTrue(db.getGrpAllAssMSgs().isEmpty());
        assertEquals("9", db.getMaxId("g1"));

        // a message downloaded again replaces the stored one
        db.saveGroupCHat(Collections.singletonList(message("g1", "7", "seven edited")), 1);
        assertEquals(Arrays.asList("five", "seven edited", "mine"), texts(db.getGrpAllASSMSgs("g1")));

        db.updateSTARRED("5", "1");
        db.updateForword("9", "1");
        assertEquals(Collections.singletonList("five"), texts(db.getGrpAllStarredASSMSgs()));
        assertEquals(Collections.singletonList("mine"), texts(db.getGrpForwordSelectedAssMSgs()));
    }

    private static GroupMembers member(String grpId, String mobile, String role) {
        GroupMembers m = new GroupMembers();
        m.setGroupid(grpId);
        m.setMembermob_no(mobile);
        m.setMember_name("M" + mobile);
        m.setRole(role);
        m.setActive_status("1");
        m.setServer_Status("0");
        m.setServerid("0");
        return m;
    }

    @Test
    public void groupsAndMembers_uploadFlagsRegistrationAndLeaving() {
        CustomGroupBeen group = new CustomGroupBeen();
        group.setGrpName("Class 8");
        group.setStatus("0");
        group.setCrettedBy("9000000001");
        db.insertGroup(new ArrayList<>(Collections.singletonList(group)));
        ArrayList<CustomGroupBeen> unUploaded = db.getAllUnUploadedGroup();
        assertEquals(1, unUploaded.size());
        db.updateGroupStatus(unUploaded.get(0).getId(), "41");
        assertTrue(db.getAllUnUploadedGroup().isEmpty());
        assertEquals("Class 8", db.getGroup("41").getGrpName());

        // the contact screen stores its growing list again for each pick: no member is doubled
        List<GroupMembers> picks = new ArrayList<>();
        picks.add(member("41", "9000000001", "1"));
        db.insertAllGroupMember(picks);
        picks.add(member("41", "9000000002", "2"));
        db.insertAllGroupMember(picks);
        assertEquals(2, db.getGroupMemberCount("41"));
        assertTrue(db.getGroupMemberCount("41", "9000000002"));

        ArrayList<GroupMembers> pending = db.getGroupMember();
        assertEquals(2, pending.size());
        db.updateGroupMemeberStatus(pending.get(0).getId(), "501", "1");
        db.updateGroupMemeberStatus(pending.get(1).getId(), "502", "0");
        assertTrue(db.getGroupMember().isEmpty());
        ArrayList<GroupMembers> unregistered = db.getNotRegisteredMobile("41");
        assertEquals(1, unregistered.size());
        assertEquals("9000000002", unregistered.get(0).getMembermob_no());

        GroupMembers leaving = db.getGroupMemberOfSpecifiedGroup("41").get(0);
        leaving.setActive_status("0");
        db.deleteMember(new ArrayList<>(Collections.singletonList(leaving)));
        assertEquals("1", db.getGroupNumberCount("41"));
        assertEquals(1, db.getChagesGroupMemberOfSpecifiedGroup("41").size());

        db.updateGroupActiveStatus(unUploaded.get(0).getId(), 0);
        assertTrue(db.getAllGroup().isEmpty());
        assertEquals(0, db.getGroupCount());
    }

    private static VideoNewBean video(String serverId, String courseId, String type, String releaseDate) {
        VideoNewBean v = new VideoNewBean();
        v.setServer_id(serverId);
        v.setCourse_id(courseId);
        v.setVideo_type(type);
        v.setVideo_category("3");
        v.setVideo_title("V" + serverId);
        v.setRelease_date2(releaseDate);
        return v;
    }

    private static List<String> serverIds(List<VideoNewBean> videos) {
        List<String> ids = new ArrayList<>();
        for (VideoNewBean v : videos) {
            ids.add(v.getServer_id());
        }
        return ids;
    }

    @Test
    public void videos_byCourseAndTypeNewestFirstAndUpdatedByServerId() {
        db.insertVideos(video("10", "c1", "1", "2024-01-01"), db.checkVideo("10") ? 1 : 0);
        db.insertVideos(video("11", "c1", "2", "2024-03-01"), db.checkVideo("11") ? 1 : 0);
        db.insertVideos(video("12", "c2", "1", "2024-02-01"), db.checkVideo("12") ? 1 : 0);
        VideoNewBean edited = video("10", "c1", "1", "2024-04-01");
        edited.setVideo_title("edited");
        db.insertVideos(edited, db.checkVideo("10") ? 1 : 0);

        assertEquals(Arrays.asList("10", "11"), serverIds(db.getAllVideoForShow(" where course_id='c1'", 3, 0)));
        assertEquals(Collections.singletonList("12"), serverIds(db.getAllVideoForShow(" where course_id='c2'", 3, 1)));
        assertEquals(Collections.singletonList("11"), serverIds(db.getAllVideoForShow(" where course_id='c1'", 3, 2)));
        assertEquals("edited", db.getVideodetailsForVideoTable("10").getVideo_title());
        assertEquals("", db.getVideodetailsForVideoTable("99").getServer_id());
        assertEquals(10, db.getMinIdForVideo("0", 3, "0", "0", "livevideo", ""));
        assertEquals(0, db.getMinIdForVideo("0", 4, "0", "0", "livevideo", ""));

        db.deleteVideo("10");
        assertFalse(db.checkVideo("10"));
    }

    private static DownloadNewsDetailsResult news(String serverId, String type) {
        DownloadNewsDetailsResult n = new DownloadNewsDetailsResult();
        n.setServerId(serverId);
        n.setType(type);
        n.setHeading("N" + serverId);
        return n;
    }

    @Test
    public void newsAndTestimonials_byTypeWithMaxServerIdAndViews() {
        assertNull(db.getMaxServerIdNewAndTestimonial(" (3,5) "));
        db.insertNewsAndTestimonials(Arrays.asList(news("4", "3"), news("8", "5"), news("9", "2")), "27", "2701", "5");
        db.insertNewsAndTestimonials(Collections.singletonList(news("4", "3")), "27", "2701", "5");

        assertTrue(db.isDownloadedNewsAndTestimonialAvailable(" (3,5) "));
        assertFalse(db.isDownloadedNewsAndTestimonialAvailable("(6,7)"));
        assertEquals("8", db.getMaxServerIdNewAndTestimonial(" (3,5) "));
        ArrayList<DownloadNewsDetailsResult> testimonials = db.getNewsResult("(3,5)", "");
        assertEquals(2, testimonials.size());
        assertEquals("8", testimonials.get(0).getServerId());
        assertEquals("2701", testimonials.get(0).getUDISEcode());

        db.updateViewedCoutnt("8", "15");
        assertEquals("15", db.getNewsDetails("8").getViews());
    }

    @Test
    public void uploadFlags_likesQuestionsAndFreeTestUse() {
        VideoSubscribeLikeBean like = new VideoSubscribeLikeBean();
        like.setVideoId("10");
        like.setUserMobNo("9000000001");
        like.setKeyWord("like");
        like.setServerId("0");
        like.setStatus("0");
        assertEquals(1, db.insertVideoLikeSubscribe(new ArrayList<>(Collections.singletonList(like))));
        assertTrue(db.getUploadedVideoLike("9000000001", "10"));
        assertFalse(db.getUploadedVideoLike("9000000002", "10"));
        String localId = db.getUnSyncLikeSubscribeCount().get(0).getLocalId();
        db.updateUploadVideoSubscribeLikeStatus("77", localId);
        assertTrue(db.getUnSyncLikeSubscribeCount().isEmpty());

        ContentValues question = new ContentValues();
        question.put(BaseColumn.Ask_Question.VIDEO_ID, "10");
        question.put(BaseColumn.Ask_Question.MSG, "why?");
        question.put(BaseColumn.Ask_Question.STATUS, "0");
        long id = db.getDb().insert("Ask_Question", null, question);
        assertEquals(1, db.getAllMSgs().size());
        db.updateAskQuestionDetails("31", String.valueOf(id));
        assertTrue(db.getAllMSgs().isEmpty());
        assertEquals("31", db.getAllMSgs("10").get(0).getServer_Id());

        assertFalse(db.getNotAvailability("9000000001", "F1"));
        db.insertFileAvailble("9000000001", "F1", "false", "available");
        assertTrue(db.getNotAvailability("9000000001", "F1"));
    }

    @Test
    public void daySpecialsAndHelp_storedUnderTheirKeys() {
        String[] keys = {"category_name", "company_id", "created_by", "created_date", "day_special", "description",
                "language", "no_of_days", "year", "date", "server_id"};
        ContentValues values = new ContentValues();
        for (String key : keys) {
            values.put(key, key);
        }
        values.put("date", "15-12-2026");
        values.put("year", "1950");
        values.put("server_id", "3");
        assertTrue(db.insertDaySpecialDetails(values, db.checkDaySpecial("3") ? 1 : 0, "3") > 0);
        values.put("day_special", "updated");
        assertEquals(1, db.insertDaySpecialDetails(values, db.checkDaySpecial("3") ? 1 : 0, "3"));
        assertTrue(db.checkDaySpecialAvail("15-12"));
        assertEquals("updated", db.getTodayDaySpecialList("15-12").get(0).getDay_special());
        assertEquals(1, db.getRandomTodayDaySpecialList("15-12").size());
        db.deleteDaySpecialDetails("2026-12-15");
        assertFalse(db.checkDaySpecialAvail("15-12"));

        db.saveHelpDetails(new HelpBean("Tests", "hk", "5", "", "0", "1", "test"));
        db.saveHelpDetails(new HelpBean("Videos", "hk", "6", "", "0", "1", "video"));
        assertEquals(2, db.getHelpDetails("0").size());
        assertEquals("Videos", db.getHelpDetails("0", "video").get(0).getHelpTitle());
        assertEquals("Tests", db.getContaintTitle("5"));
        db.deleteHelpDetails("test", "0");
        assertEquals(1, db.getHelpDetails("0").size());
    }
}
