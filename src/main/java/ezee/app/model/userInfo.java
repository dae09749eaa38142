/*
 * Holds a user's name, password and number as package-visible Strings, read and written through
 * plain getters and setters with no checks.
 */
package ezee.app.model;

public class userInfo
{
    String UserName;
    String Password;
    String UserNo;

    public String getUserName()
    {
        return this.UserName;
    }

    public void setUserName( String value )
    {
        this.UserName = value;
    }

    public String getPassword()
    {
        return this.Password;
    }

    public void setPassword( String value )
    {
        this.Password = value;
    }

    public String getUserNo()
    {
        return this.UserNo;
    }

    public void setUserNo( String value )
    {
        this.UserNo = value;
    }
}
