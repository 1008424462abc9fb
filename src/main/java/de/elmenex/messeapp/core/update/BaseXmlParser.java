/*
 * Base for pull parsers that read XML files, giving subclasses helpers that move one shared
 * XmlPullParser between start tags, end tags and text. initParser must run before any helper,
 * since every helper reads the parser field. The helpers treat the end of the document as a stop
 * condition, so scans return instead of running past it. nextText reads an element's text and
 * leaves the parser just past that element's end tag.
 */
package de.elmenex.messeapp.core.update;

import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.util.StringFormatter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class BaseXmlParser
{
    protected XmlPullParser parser;

    /**
     * Returns null instead of throwing when the file does not exist; otherwise the caller owns and
     * must close the UTF-8 reader with its 4 KiB buffer.
     */
    public static Reader openFileReader(String path)throws IOException
    {
        File file = new File(path);
        if (!file.exists())
            return null;

        InputStream is = AppUtils.wrapStream(new FileInputStream(file));
        return new BufferedReader(new InputStreamReader(is, "UTF-8"), 1024 * 4);
    }

    /**
     * Expects the parser on the start tag of the element. For an empty element like an immediately
     * closed tag, next returns END_TAG, so the result is the empty string and skipPastEndTag takes
     * its one-step branch.
     */
    protected String nextText(String tag) throws XmlPullParserException, IOException
    {
        int eventType = parser.next();
        String result = "";
        if (!isAtEnd() && eventType == XmlPullParser.TEXT)
            result = StringFormatter.format(parser.getText());
        skipPastEndTag(tag);
        return result;
    }

    protected boolean isAtEnd() throws XmlPullParserException
    { return parser.getEventType() == XmlPullParser.END_DOCUMENT; }

    /**
     * Stops at the first end tag with this name, so nested elements of the same name are not
     * counted. nextTag only steps over whitespace text and throws on other text, so this cannot
     * skip across mixed content.
     */
    protected void skipPastEndTag(String tag) throws XmlPullParserException, IOException
    {
        if (isAtEnd())
            return;

        if (isEndTagNamed(tag))
        {
            parser.nextTag();
            return;
        }

        parser.nextTag();
        while (!isEndTagNamed(tag))
        {
            if (isAtEnd())
                return;
            parser.nextTag();
        }

        parser.nextTag();
    }

    protected void skipToStartTag(String tag) throws XmlPullParserException, IOException
    {
        while (!isAtEnd() && !isStartTagNamed(tag))
            parser.nextTag();
    }

    /**
     * Leaves the parser on the matching start tag and returns its name, or returns null once the
     * document ends.
     */
    protected String nextStartTagName(String... tags) throws XmlPullParserException, IOException
    {
        while (!isAtEnd() && !isStartTagAny(tags))
            parser.nextTag();

        return isAtEnd() ? null : parser.getName();
    }

    protected boolean isEndTagNamed(String tag) throws XmlPullParserException
    { return parser.getEventType() == XmlPullParser.END_TAG && tag.equals(parser.getName()); }

    protected boolean isStartTagNamed(String tag) throws XmlPullParserException
    {return parser.getEventType() == XmlPullParser.START_TAG && tag.equals(parser.getName());}

    protected boolean isStartTagAny(String... tags) throws XmlPullParserException
    {
        if( parser.getEventType() == XmlPullParser.START_TAG )
        {
            for(String tag: tags)
                if(tag.equals(parser.getName()))
                    return true;
        }
        return false;
    }

    /**
     * Namespace awareness means getName returns local names without prefixes, which the name
     * checks compare against.
     */
    protected void initParser(Reader reader) throws IOException, XmlPullParserException
    {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        parser = factory.newPullParser();
        parser.setInput(reader);
    }

}
