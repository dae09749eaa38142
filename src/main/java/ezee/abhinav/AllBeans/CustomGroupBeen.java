/*
 * Describes a group: its ids and name, a list of Contact members, creation details, exam and
 * standard settings, a status, a member count and an image string. The fields have no access
 * modifier, so code in the same package can read or write them directly and bypass the setters.
 */
package ezee.abhinav.AllBeans;

import java.util.List;

public class CustomGroupBeen{

String Id,GrpId,GrpName;
/**
 * The list is stored and returned by reference. Changes a caller makes to it after setContactNo,
 * or to the list obtained from getContactNo, show up in this object.
 */
List<Contact> ContactNo;
/**
 * memberCount is a String and is not derived from ContactNo, so the two can disagree unless
 * callers keep them in step.
 */
String crettedDate,crettedTime,crettedBy,standard,examgrp,examid,status,memberCount,img_str,course_id;


public String getCourse_id() {
	return course_id;
	}
public void setCourse_id(String course_id) {
	this.course_id = course_id;
	}
public String getImg_str() {
	return img_str;
	}
public void setImg_str(String img_str) {
	this.img_str = img_str;
	}


public String getId() {
	return Id;
}

public void setId(String id) {
	Id = id;
}




public String getCrettedDate() {
	return crettedDate;
}
public void setCrettedDate(String crettedDate) {
	this.crettedDate = crettedDate;
}
public String getCrettedTime() {
	return crettedTime;
}
public void setCrettedTime(String crettedTime) {
	this.crettedTime = crettedTime;
}
public String getCrettedBy() {
	return crettedBy;
}
public void setCrettedBy(String crettedBy) {
	this.crettedBy = crettedBy;
}
public String getGrpId() {
	return GrpId;
}

public void setGrpId(String grpId) {
	GrpId = grpId;
}

public String getGrpName() {
	return GrpName;
}

public void setGrpName(String grpName) {
	GrpName = grpName;
}

public List<Contact> getContactNo() {
	return ContactNo;
}

public void setContactNo(List<Contact> contactNo) {
	ContactNo = contactNo;
}


public String getMemberCount() {
	return memberCount;
}

public void setMemberCount(String memberCount) {
	this.memberCount = memberCount;
}
public String getStandard() {
	return standard;
}
public void setStandard(String standard) {
	this.standard = standard;
}
public String getExamgrp() {
	return examgrp;
}
public void setExamgrp(String examgrp) {
	this.examgrp = examgrp;
}
public String getExamid() {
	return examid;
}
public void setExamid(String examid) {
	this.examid = examid;
}
public String getStatus() {
	return status;
}
public void setStatus(String status) {
	this.status = status;
}



}
