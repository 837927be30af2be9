-- Calculator formulas of each category (_parent); empty here: the welcome screens fill it from res/raw/calculatorui.xml
CREATE TABLE VoiceItems (_id INTEGER PRIMARY KEY,_parent TEXT,_phrase TEXT, _image TEXT, _sound TEXT);
