/*
 * Plain mutable holder for a video's name, description, URL and id. It carries no Gson
 * annotations, so any Gson mapping would use the field names exactly as spelled.
 */
package ezee.abhinav.AllBeans;

public class VideoDetails {
	
	String VideoName,VideoDesc,URL;
	String VideoId;
	
	public void setVideoName(String videoName){
		this.VideoName = videoName;
	}
	
	public String getVideoName(){
		return this.VideoName;
	}
	
	public void setVideoDesc(String videoDesc){
		this.VideoDesc = videoDesc;
	}
	
	public String getVideoDesc(){
		return this.VideoDesc;
	}
	
	public void setURL(String url){
		this.URL = url;
	}
	
	public String getURL(){
		return this.URL;
	}
	
	public void setVideoId(String id){
		this.VideoId = id;
	}
	
	public String getVideoId(){
		return this.VideoId;
	}
}
