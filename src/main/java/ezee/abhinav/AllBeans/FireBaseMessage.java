/*
 * Holds one group chat record that Gson maps to and from JSON, binding each annotated field to the
 * server key in its @SerializedName rather than to its Java name. GrpChatMsgg carries lists of
 * these records for its upload and download results. The fields status and selected carry neither
 * annotation. Every field has a getter and setter that only read or replace it.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FireBaseMessage {

 @Expose @SerializedName("LocalId")
 String LocalId;
 /**
  * This is an unannotated int, so it stays 0 until setStatus changes it.
  */
 int status;




 @Expose @SerializedName("CreatedBy")
 String CreatedBy;

 @Expose @SerializedName("Error")
 String Error;

 /**
  * The JSON key is DateTime while the field and its accessors say created_date. Renaming the field
  * leaves the wire format alone, but editing the annotation stops it matching the server.
  */
 @Expose @SerializedName("DateTime")
 String created_date;

 @Expose @SerializedName("NoData")
 String NoData;




 /**
  * This starts as the string "0" rather than null, and it keeps that value unless setSelected
  * replaces it.
  */
 String selected="0";
 @Expose @SerializedName("ServerId")
 String serverid;

 @Expose @SerializedName("GroupID")
 String groupid;

 @Expose @SerializedName("DocumentName")
 String documentname;

 @Expose @SerializedName("ImageURL")
 String imageUrl;

 @Expose @SerializedName("ModeratedText")
 String moderatedText;

 @Expose @SerializedName("UserName")
 String  username;

 @Expose @SerializedName("Id")
 String id;

 @Expose @SerializedName("filepath")
 String filepath;

 @Expose @SerializedName("User_MobNo")
 String usermobileno;

 /**
  * This int is read from DataType. A missing key leaves it at 0, and a value Gson cannot read as a
  * number makes parsing of the record fail.
  */
 @Expose @SerializedName("DataType")
 int uploaddatatype;

 public String getSelected() {
  return selected;
 }

 public void setSelected(String selected) {
  this.selected = selected;
 }

 public String getFilepath() {
  return filepath;
 }

 public void setFilepath(String filepath) {
  this.filepath = filepath;
 }

 public String getCreated_date() {
  return created_date;
 }

 public void setCreated_date(String created_date) {
  this.created_date = created_date;
 }

 public String getLocalId() {
  return LocalId;
 }

 public void setLocalId(String localId) {
  LocalId = localId;
 }

 public String getCreatedBy() {
  return CreatedBy;
 }

 public void setCreatedBy(String createdBy) {
  CreatedBy = createdBy;
 }

 public String getError() {
  return Error;
 }

 public void setError(String error) {
  Error = error;
 }

 public String getNoData() {
  return NoData;
 }

 public void setNoData(String noData) {
  NoData = noData;
 }

 public int getStatus() {
  return status;
 }

 public void setStatus(int status) {
  this.status = status;
 }

 public String getGroupid() {
  return groupid;
 }

 public FireBaseMessage() {
 }

 /**
  * Sets only serverid. Every other field keeps its declared default, so selected is "0" and the
  * rest are null or 0.
  */
 public FireBaseMessage(String serverid) {
  this.serverid = serverid;
 }

 public String getServerid() {
  return serverid;
 }

 public void setServerid(String serverid) {
  this.serverid = serverid;
 }

 public void setGroupid(String groupid) {
  this.groupid = groupid;
 }

 public int getUploaddatatype() {
  return uploaddatatype;
 }

 public String getDocumentname() {
  return documentname;
 }

 public void setDocumentname(String documentname) {
  this.documentname = documentname;
 }

 public void setUploaddatatype(int uploaddatatype) {
  this.uploaddatatype = uploaddatatype;
 }

 public String getImageUrl() {
  return imageUrl;
 }

 public void setImageUrl(String imageUrl) {
  this.imageUrl = imageUrl;
 }

 public String getUsermobileno() {
  return usermobileno;
 }

 public void setUsermobileno(String usermobileno) {
  this.usermobileno = usermobileno;
 }

 public String getModeratedText() {
  return moderatedText;
 }

 public void setModeratedText(String moderatedText) {
  this.moderatedText = moderatedText;
 }

 public String getId() {
  return id;
 }

 public void setId(String id) {
  this.id = id;
 }

 public String getUsername() {
  return username;
 }

 public void setUsername(String username) {
  this.username = username;
 }
}
