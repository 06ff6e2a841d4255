/*
 * Declares what a media track provides: its sample entries and description box, edit list,
 * durations, sync samples, composition offsets, sample groups, handler, name and metadata. Because
 * it extends Closeable, whoever opens a track should close it when done with it.
 */
package unnamed;

import com.coremedia.iso.boxes.CompositionTimeToSample;
import com.coremedia.iso.boxes.EditListBox;
import com.coremedia.iso.boxes.SampleDescriptionBox;
import com.coremedia.iso.boxes.SyncSampleBox;
import com.coremedia.iso.boxes.sampleentry.SampleEntry;
import com.googlecode.mp4parser.authoring.TrackMetaData;
import com.googlecode.mp4parser.boxes.mp4.samplegrouping.GroupEntry;
import com.googlecode.mp4parser.boxes.mp4.samplegrouping.SampleToGroupBox;

import java.io.Closeable;
import java.util.List;
import java.util.Map;

/** One track of a media file: its samples, timing and boxes (the boxes are isoparser's). */
public interface Track extends Closeable {
    List<SampleEntry> getSampleEntries();

    String getHandler();

    List<SampleToGroupBox.Entry> getSampleGroups();

    SampleDescriptionBox getSampleDescriptionBox();

    List<EditListBox.Entry> getEdits();

    long getDuration();

    String getName();

    Map<GroupEntry, long[]> getSampleIndexMap();

    TrackMetaData getTrackMetaData();

    long[] getSampleDurations();

    List<CompositionTimeToSample.Entry> getCompositionTimeEntries();

    SyncSampleBox getSyncSampleBox();

    long[] getSyncSamples();
}
