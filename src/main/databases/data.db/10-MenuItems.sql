-- Calculator categories; empty here: the welcome screens fill it from res/raw/calculatorui.xml on first run
CREATE TABLE MenuItems (_id INTEGER PRIMARY KEY,_title TEXT, _image TEXT, _type INTEGER);
