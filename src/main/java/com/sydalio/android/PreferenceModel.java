/*
 * Copies four attributes of the tag the parser is on into public fields, in one pass over that
 * tag's attribute list in parser order, and does not move the parser.
 */
package com.sydalio.android;

import android.content.Context;

import org.xmlpull.v1.XmlPullParser;

/**
 * Preference attributes read from the parser's current tag. Unknown attributes are ignored, and
 * absent ones stay null.
 */
public class PreferenceModel {
	public String key;
	public String title;
	public String summary;
	public String layoutName;

	public PreferenceModel(Context context, XmlPullParser parser)
	{
		for (int i=0;i<parser.getAttributeCount();++i)
		{
			String name = parser.getAttributeName(i);
			String value = parser.getAttributeValue(i);
			// Each match overwrites its field, so if one name appears twice on a tag, the later
			// value is the one kept.
			switch (name) {
				case "key":
					key = value;
					break;
				case "title":
					title = value;
					break;
				case "summary":
					summary = value;
					break;
				case "layoutName":
					layoutName = value;
					break;
			}
		}
	}

	@Override
	public String toString() {
		return "PreferenceModel: key = "+ key +"; title = "+ title +"; summary = "+ summary +"; layoutName = "+ layoutName +";";
	}
}
