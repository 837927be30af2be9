-- Slideshows of the phone screen SlideShowMenu1, which fills this table from res/raw/ui.xml each time it opens
-- (_view is the prefix of the slides <view>_<n>_n and <view>_<n>_r; _totalcount the number of slides).
CREATE TABLE SlideShowItems (_id INTEGER PRIMARY KEY, _title TEXT, _view TEXT, _totalcount INTEGER);
