/*
 * A Track that forwards every call to a wrapped Track and changes only the name, which gets a
 * trailing apostrophe. Subclasses can override single methods while all the rest, close included,
 * reach the delegate unchanged.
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

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class DelegatingTrack implements Track {
    /**
     * Public and not checked for null; a null delegate makes the first forwarded call throw
     * NullPointerException.
     */
    public Track delegate;

    @Override
    public List<SampleEntry> getSampleEntries() {
        // Results pass through exactly as the delegate returns them; this class makes no copies of
        // lists or arrays.
        return delegate.getSampleEntries();
    }

    @Override
    public String getHandler() {
        return delegate.getHandler();
    }

    @Override
    public List<SampleToGroupBox.Entry> getSampleGroups() {
        return delegate.getSampleGroups();
    }

    public DelegatingTrack(Track delegate) {
        this.delegate = delegate;
    }

    @Override
    public SampleDescriptionBox getSampleDescriptionBox() {
        return delegate.getSampleDescriptionBox();
    }

    @Override
    public List<EditListBox.Entry> getEdits() {
        return delegate.getEdits();
    }

    @Override
    public void close() throws IOException {
        // Closing the wrapper closes the wrapped track itself.
        delegate.close();
    }

    @Override
    public long getDuration() {
        return delegate.getDuration();
    }

    @Override
    public String getName() {
        // The apostrophe tells the wrapper's name from its source: a delegate named "video" yields
        // "video'", and wrapping that again yields "video''".
        return delegate.getName() + "'";
    }

    @Override
    public Map<GroupEntry, long[]> getSampleIndexMap() {
        return delegate.getSampleIndexMap();
    }

    @Override
    public TrackMetaData getTrackMetaData() {
        return delegate.getTrackMetaData();
    }

    @Override
    public long[] getSampleDurations() {
        return delegate.getSampleDurations();
    }

    @Override
    public List<CompositionTimeToSample.Entry> getCompositionTimeEntries() {
        return delegate.getCompositionTimeEntries();
    }

    @Override
    public SyncSampleBox getSyncSampleBox() {
        return delegate.getSyncSampleBox();
    }

    @Override
    public long[] getSyncSamples() {
        return delegate.getSyncSamples();
    }
}
