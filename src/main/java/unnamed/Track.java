package unnamed;

import com.coremedia.iso.boxes.EditListBox;
import com.coremedia.iso.boxes.SampleDescriptionBox;
import com.coremedia.iso.boxes.SyncSampleBox;
import com.coremedia.iso.boxes.sampleentry.SampleEntry;
import com.googlecode.mp4parser.authoring.TrackMetaData;

import java.io.Closeable;
import java.util.List;
import java.util.Map;

/** One track of a media file: its samples, timing and boxes (the boxes are isoparser's). */
public interface Track extends Closeable {
    List<SampleEntry> getSampleEntries();

    String getHandler();

    List<SampleGroupBox.Entry> getSampleGroups();

    SampleDescriptionBox getSampleDescriptionBox();

    List<EditListBox.Entry> getEdits();

    long getDuration();

    String getName();

    Map<SampleKey, long[]> getSampleIndexMap();

    TrackMetaData getTrackMetaData();

    long[] getSampleDurations();

    List<CompositionTimeEntry> getCompositionTimeEntries();

    SyncSampleBox getSyncSampleBox();

    long[] getSyncSamples();
}
