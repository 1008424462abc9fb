/*
 * Holds the id, label and subtitle of one gallery image and lets it travel in a Parcel as a
 * three-string array in the fixed order id, label, subtitle. Sorting uses the id, numerically when
 * both ids parse as integers, while equality and hashing use only label and subtitle.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Data container for gallery images.
 * 
 */
public class GalleryImage implements Parcelable, Comparable {
	/**
     * The id of the image. Compared numerically where possible.
     */
	public String imageId;
	
	/**
	 * Label of the image.
	 */
	public String label;
	
	/**
	 * Subtitle of the image.
	 */
	public String subtitle;
	
	/**
	 * The argument is cast unchecked, so comparing with anything other than a GalleryImage throws
	 * ClassCastException.
	 */
	@Override
	public int compareTo(Object another) {
		return compareByNumericId((GalleryImage)another);
	}

	/**
	 * Creates a gallery image.
	 * @param imageId The id of the image.
	 * @param label The label of the image.
	 * @param subtitle The subtitle of the image.
	 */
	public GalleryImage(String imageId, String label, String subtitle) {
		this.imageId = imageId;
		// Null label and subtitle are stored as empty strings, while imageId is kept exactly as
		// passed, including null.
		this.label = label != null ? label : "";
		this.subtitle = subtitle != null ? subtitle : "";
	}
	
	/**
	 * Reads the array written by writeToParcel in the same index order; unlike the other
	 * constructor it applies no empty-string defaults.
	 */
	public GalleryImage(Parcel in) {
		String[] parcelData = new String[3];
        in.readStringArray(parcelData);
		
        imageId = parcelData[0];
		label = parcelData[1];
		subtitle = parcelData[2];
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(new String[] { imageId, label, subtitle});
	}
	
    public static final Parcelable.Creator<GalleryImage> CREATOR = new Parcelable.Creator<GalleryImage>() {  
        public GalleryImage createFromParcel(Parcel in) {  
            return new GalleryImage(in);   
        }   
  
        public GalleryImage[] newArray(int size) {  
            return new GalleryImage[size];  
        }  
    };  
    
    /**
     * Only label and subtitle feed the hash, matching equals, so two images that differ only in
     * imageId are equal and hash alike.
     */
    @Override
    public int hashCode() {
    	final int prime = 31;
    	int result = 1;
    	result = prime * result + ((label == null) ? 0 : label.hashCode());
    	result = prime * result + ((subtitle == null) ? 0 : subtitle.hashCode());
    	return result;
    }
    
    @Override
    public boolean equals(Object obj) {
    	if (this == obj) {
    		return true;
    	}
    	if (obj == null)
    	 {
    		return false;
    	}
    	if (getClass() != obj.getClass()) {
    		return false;
    	}
    	
    	GalleryImage other = (GalleryImage) obj;
    	if (label == null) {
    		if (other.label != null) {
    			return false;
    		}
    	}
    	else if (!label.equals(other.label)) {
    		return false;
    	}
    	
    	if (subtitle == null) {
    		if (other.subtitle != null) {
    			return false;
    		}
    	}
    	else if (!subtitle.equals(other.subtitle)) {
    		return false;
    	}
    	
    	return true;
    }
    
    
    /**
     * When both ids parse, they are ordered as numbers, so "9" sorts before "10" (result -1). If
     * either fails to parse, the raw strings are compared instead, where "10" sorts before "9"
     * because '1' precedes '9'. The result is always -1, 0 or 1 on the numeric path, but any int
     * sign on the string path.
     */
    public int compareByNumericId(GalleryImage another){
        int number1 = 0;
        int number2 = 0;
        int retVal = 0;
        try{
            number1 = Integer.parseInt(imageId);
            number2 = Integer.parseInt(another.imageId);

            if(number1 < number2){
                retVal = -1;
            }else if(number1 > number2){
                retVal = 1;
            }

        }catch(NumberFormatException e){
            retVal = imageId.compareTo(another.imageId);
        }
        return retVal;
    }
}
