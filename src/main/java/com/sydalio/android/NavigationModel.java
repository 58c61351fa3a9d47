/*
 * Reads id, label and layoutName from the current XML element's attributes and ignores any other
 * attribute; a field whose attribute is absent stays null, and toString prints it that way.
 */
package com.sydalio.android;

import org.xmlpull.v1.XmlPullParser;

public class NavigationModel {
	public String id;
	public String label;
	public String layoutName;

	public NavigationModel(XmlPullParser parser)
	{
		for (int i=0;i<parser.getAttributeCount();++i)
		{
			String name = parser.getAttributeName(i);
			String value = parser.getAttributeValue(i);
			switch (name) {
				case "id":
					id = value;
					break;
				case "label":
					label = value;
					break;
				case "layoutName":
					layoutName = value;
					break;
			}
		}
	}
	@Override
	public String toString() {
		return "NavigationModel: id = "+ id +"; label = "+ label +"; "+" layoutName ="+layoutName;
	}
}
